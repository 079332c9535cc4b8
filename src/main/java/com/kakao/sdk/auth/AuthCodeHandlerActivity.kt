package com.kakao.sdk.auth

import android.view.View

/**
 * 앱로그인시 AuthCode를 발급받기 위한 Activity입니다.
 */
class AuthCodeHandlerActivity : CustomTabLauncherActivity() {

}
