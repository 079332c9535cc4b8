package com.brinetia.onboarding.authentication

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import unnamed.GoogleSignInContract
import unnamed.LoginResult
import unnamed.logAnalyticsEvent
import kotlin.Unit

/**
 * The composable function that will help the user to login with Google auth method and will trigger the relevant callback depending on the flow result.
 *
 * @param callback used to trigger the relevant callback depending on the flow result.
 * @return a function to trigger the sign in action.
 */
@Composable
fun rememberSignIn(callback: Function1<LoginResult, Unit>): Function0<Unit> {
    val context = LocalContext.current
    // Created only on the first composition, so later recompositions keep the first context and
    // callback.
    val googleSignInHelper = remember {
        GoogleSignInHelper(
            context = context,
            callback = callback,
        )
    }
    val launcher = rememberLauncherForActivityResult(
        GoogleSignInContract(googleSignInHelper.defaultSignInOptions()),
    ) { data ->
        if (data == null) {
            // A null result Intent counts as Canceled and never reaches the helper.
            callback.invoke(LoginResult.Canceled)
        } else {
            googleSignInHelper.handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data))
        }
    }
    // Remembered, so the same trigger object is returned across recompositions.
    return remember {
        object : Function0<Unit> {
            override fun invoke(): Unit {
                logAnalyticsEvent(googleSignInHelper.context, "GOOGLE_AUTH_START", null)
                launcher.launch(Unit)
                return Unit
            }
        }
    }
}
