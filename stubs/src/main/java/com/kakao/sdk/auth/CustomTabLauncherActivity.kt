// Stand-in for the Kakao SDK (com.kakao.sdk:v2-auth), which the registry does not serve.
package com.kakao.sdk.auth

import android.app.Activity

/**
 * Base of the SDK's activity that opens the Kakao account page; the stand-in opens nothing.
 */
open class CustomTabLauncherActivity : Activity()
