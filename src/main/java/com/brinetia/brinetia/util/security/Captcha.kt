/*
 * Runs a SafetyNet reCAPTCHA challenge and, once a usable token comes back, passes it to an
 * onboarding API call for either username login or Google account linking. The object is also the
 * Executor for the SafetyNet task listeners, so each listener runs on a newly started thread, and
 * every result or failure is then posted to the main looper. captchaPending is set when a
 * challenge starts and cleared in whichever listener fires. Failures are logged to Analytics
 * before the caller's handler gets onFailure.
 */
package com.brinetia.brinetia.util.security

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.brinetia.common.extension.hasContents
import com.brinetia.brinetia.api.apis.user.OnboardingApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.error.ErrorResponses
import java.util.concurrent.Executor

object Captcha : Executor {
    const val API_SITE_KEY = "RECAPTCHA_SITE_KEY_PLACEHOLDER"
    var captchaPending = false

    /**
     * The callback only ever receives failures from here; on success the token goes to
     * onTokenReceivedCallback, which must pass callback on to the API call itself.
     */
    private fun verifyRecaptcha(context: Context,
                           callback: BrinetiaHttpResponseHandler,
                           onTokenReceivedCallback: (String) -> Unit) {
        captchaPending = true

        SafetyNet.getClient(context).verifyWithRecaptcha(API_SITE_KEY)
            .addOnSuccessListener(this) { response ->
                captchaPending = false

                val userResponseToken = response.tokenResult

                // A token that fails hasContents is reported as RECAPTCHA_UNKNOWN_ERROR instead of
                // being sent to the server.
                if (userResponseToken.hasContents()) {
                    // Posting moves the work off the listener thread that execute started and onto
                    // the main thread.
                    Handler(Looper.getMainLooper()).post {
                        onTokenReceivedCallback(userResponseToken)
                    }
                } else {
                    val error = ErrorResponses.RECAPTCHA_UNKNOWN_ERROR
                    Analytics.logError(context, error)
                    // Failures are posted to the main looper as well, like the success path.
                    Handler(Looper.getMainLooper()).post {
                        callback.onFailure(context, error)
                    }
                }
            }
            .addOnFailureListener(this) { e ->
                captchaPending = false

                // Maps SafetyNet / common API status codes to error responses
                val errorResponse = when {
                    // Codes with no entry, and any exception that is not an ApiException, fall
                    // back to the unknown error; 12013, 12007 and 12008 all map to the same
                    // internal error.
                    e is ApiException -> when(e.statusCode) {
                        7 -> ErrorResponses.RECAPTCHA_NETWORK_FAIL_ERROR
                        15 -> ErrorResponses.RECAPTCHA_ACTION_REQUIRED
                        12013 -> ErrorResponses.RECAPTCHA_INTERNAL_ERROR
                        12006 -> ErrorResponses.RECAPTCHA_DEVICE_NOT_SUPPORTED
                        12007 -> ErrorResponses.RECAPTCHA_INTERNAL_ERROR
                        12008 -> ErrorResponses.RECAPTCHA_INTERNAL_ERROR
                        else -> ErrorResponses.RECAPTCHA_UNKNOWN_ERROR
                    }
                    else -> ErrorResponses.RECAPTCHA_UNKNOWN_ERROR
                }
                Analytics.logError(context, errorResponse)
                Handler(Looper.getMainLooper()).post {
                    callback.onFailure(context, errorResponse)
                }
            }
    }


    /**
     * Each listener callback gets its own new thread; nothing is pooled or reused.
     */
    override fun execute(command: Runnable?) {
        Thread(command).start()
    }

    fun linkGoogleAccountWithCaptcha(context: Context,
                                     token: String,
                                     email: String,
                                     password: String,
                                     callback: BrinetiaHttpResponseHandler) {
        // The lambda's it is the reCAPTCHA token, sent with the credentials, and the same callback
        // then gets the API response.
        verifyRecaptcha(context, callback) {
            OnboardingApi(context).linkGoogleAccount(token, email, password, it, callback)
        }
    }

    fun loginWithCaptcha(context: Context, username: String, password: String,
                         callback: BrinetiaHttpResponseHandler) {
        verifyRecaptcha(context, callback){
            OnboardingApi(context).loginWithUsername(username, password, it, callback)
        }
    }
}
