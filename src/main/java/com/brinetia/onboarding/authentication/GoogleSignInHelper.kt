package com.brinetia.onboarding.authentication

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import unnamed.AuthEnvironment
import kotlin.jvm.functions.Function1
import unnamed.LogException
import unnamed.Logger
import unnamed.LoginResult
import unnamed.logAnalyticsEvent
import kotlin.Unit

/**
 * Help the user to sign-in using Google method.
 *
 * @param callback used to trigger the relevant callback depending on the flow result.
 */
internal class GoogleSignInHelper(val context: Context, val callback: Function1<LoginResult, Unit>) {

    /**
     * Handle the result and trigger the relevant callback depending on the flow result.
     */
    fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        // Holds the ID token on success, or null when getResult throws an ApiException.
        val idToken: String? = task.let { t ->
            try {
                val account = t.getResult(ApiException::class.java)
                logAnalyticsEvent(context, "GOOGLE_AUTH_SUCCESS", null)
                account.idToken
            } catch (e: ApiException) {
                when (e.statusCode) {
                    // A cancel only logs an event. Unlike other failures, it fires no callback
                    // here.
                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                        logAnalyticsEvent(context, "GOOGLE_AUTH_CANCEL", null)
                    }
                    else -> {
                        logAnalyticsEvent(context, "GOOGLE_AUTH_FAIL", null)
                        // Other failures send an Error through GoogleErrorHandler, then the token
                        // falls through to null.
                        GoogleErrorHandler(this).invoke(e)
                    }
                }
                null
            }
        }
        // Null covers a cancel, a failure and a signed-in account without an ID token. All three
        // are logged as errors and never reach Success.
        if (idToken == null) {
            Logger.error("Google SDK returned empty token", LogException())
            return
        }
        // The second slot is always an empty string for Google.
        callback.invoke(LoginResult.Success(idToken, ""))
    }

    /**
     * Sign-in options requesting the ID token and the e-mail.
     */
    fun defaultSignInOptions(): GoogleSignInOptions {
        // The ID token request uses the client ID from AuthEnvironment.
        return GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(AuthEnvironment.getInstance().socialLogin.googleClientId())
            .requestEmail()
            .build()
    }
}
