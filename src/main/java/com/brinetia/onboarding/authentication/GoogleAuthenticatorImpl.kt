/*
 * Runs Google Sign-In and turns its result into a login. launchGoogleSdk builds a client from
 * getGoogleSignInOptions, which asks for an ID token for the configured googleApiKey and for the
 * email. It signs that client out, then fires the caller's launcher. getGoogleTokenFromTask reads
 * the Task the launcher returns, and the resulting token can be passed to loginWithGoogle, which
 * sends it to the configured repository as a GOOGLE login.
 */
package com.brinetia.onboarding.authentication

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.extension.getActivity
import com.brinetia.common.extension.logEvent
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.module.singleton.OnboardingModule

/**
 * Class used for handling google authentication being processed
 */
internal class GoogleAuthenticatorImpl : GoogleAuthenticator {

    override fun getGoogleSignInOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(OnboardingModule.config.registration.googleApiKey)
            .requestEmail()
            .build()
    }

    override fun getGoogleTokenFromTask(
        context: Context,
        task: Task<GoogleSignInAccount>,
        onFailureCallback: (ApiException) -> Unit
    ): String? {
        // Any ApiException yields null. A cancel status only logs, while every other status also
        // reaches onFailureCallback.
        return try {
            val account = task.getResult(ApiException::class.java)
            context.logEvent("GOOGLE_AUTH_SUCCESS")
            // idToken is nullable, so even a successful task can return null.
            account.idToken
        } catch (e: ApiException) {
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                context.logEvent("GOOGLE_AUTH_CANCEL")
            } else {
                context.logEvent("GOOGLE_AUTH_FAIL")
                onFailureCallback(e)
            }
            null
        }
    }

    override fun launchGoogleSdk(
        context: Context,
        onSuccessCallback: ManagedActivityResultLauncher<Unit, Task<GoogleSignInAccount>?>
    ) {
        val client = GoogleSignIn.getClient(context, getGoogleSignInOptions())
        val activity: Activity? = context.getActivity()
        // With no Activity behind the context, nothing launches and no callback runs.
        if (activity != null) {
            // addOnCompleteListener fires whether signOut succeeds or fails, so the launcher
            // starts either way.
            client.signOut().addOnCompleteListener(activity) { onSuccessCallback.launch(Unit) }
        }
    }

    override suspend fun loginWithGoogle(context: Context, token: String): ResultWrapper<*> {
        return OnboardingModule.config.repository
            .login(context, RegistrationMethod.GOOGLE, token)
    }
}
