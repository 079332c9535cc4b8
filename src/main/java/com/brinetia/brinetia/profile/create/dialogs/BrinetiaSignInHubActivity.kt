/*
 * Extends the Google sign-in hub activity and, once creation has finished, calls
 * ScreenUtils.setDarkStatusBar on itself.
 */
package com.brinetia.brinetia.profile.create.dialogs

import android.os.Bundle
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.brinetia.brinetia.utils.ScreenUtils

class BrinetiaSignInHubActivity : SignInHubActivity() {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        ScreenUtils.setDarkStatusBar(this)
    }
}
