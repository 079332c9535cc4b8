/*
 * Gets a reCAPTCHA token from SafetyNet and, only once a usable token arrives, hands it to a
 * server call for a username login or for linking a Google account. Each public entry point passes
 * its server call to verifyCaptcha as a lambda. Captcha errors go to the same response handler
 * that the server call would later use. SafetyNet listeners run on threads this object starts as
 * their Executor, so every outcome is posted back to the main looper before it reaches caller
 * code. captchaPending is shared state: it is raised when a request starts and cleared by either
 * listener.
 */
package com.brinetia.brinetia.fraud

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.hasContents
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.utils.ErrorResponses
import com.google.android.gms.common.api.ApiException
import java.util.concurrent.Executor

object Captcha: Executor {

    const val API_SITE_KEY = "RECAPTCHA_SITE_KEY_PLACEHOLDER"

    var captchaPending = false

    /**
     * Each listener callback gets a new background thread, which is why results below are
     * re-posted to the main looper.
     */
    override fun execute(command: Runnable?) { Thread(command).start() }

    private fun verifyCaptcha(context: Context, callback: BrinetiaHttpResponseHandler, onSuccess: (token: String) -> Unit) {
        // Set before the request starts and cleared at the top of both listeners, so it is true
        // only while a SafetyNet request is outstanding.
        captchaPending = true


        SafetyNet.getClient(context).verifyWithRecaptcha(API_SITE_KEY)
            .addOnSuccessListener(this, OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {
                captchaPending = false

                val token = it.tokenResult
                // A response without a token is treated as a failure and reported as an unknown
                // reCAPTCHA error, not passed to the server.
                if(token.hasContents()) {
                    Handler(Looper.getMainLooper()).post {
                        onSuccess(token!!)
                    }
                } else {
                    val error = ErrorResponses.RECAPTCHA_UNKNOWN_ERROR
                    Analytics.logError(context, error)

                    Handler(Looper.getMainLooper()).post {
                        callback.onFailure(context, error)
                    }
                }
            })
            .addOnFailureListener(this, OnFailureListener {
                captchaPending = false

                // map SafetyNet / common status codes to app errors
                val error = if(it is ApiException) {
                    // Codes 12013, 12007 and 12008 all map to the internal error. Unlisted codes
                    // and exceptions that are not ApiException fall back to the unknown error.
                    when(it.statusCode) {
                        7 -> ErrorResponses.RECAPTCHA_NETWORK_FAIL_ERROR
                        15 -> ErrorResponses.RECAPTCHA_ACTION_REQUIRED
                        12013 -> ErrorResponses.RECAPTCHA_INTERNAL_ERROR
                        12007,
                        12008 -> ErrorResponses.RECAPTCHA_INTERNAL_ERROR
                        12006 -> ErrorResponses.RECAPTCHA_DEVICE_NOT_SUPPORTED
                        else -> ErrorResponses.RECAPTCHA_UNKNOWN_ERROR
                    }
                } else { ErrorResponses.RECAPTCHA_UNKNOWN_ERROR }
                Analytics.logError(context, error)

                Handler(Looper.getMainLooper()).post {
                    callback.onFailure(context, error)
                }
            })
    }

    /* ANDROID INTERFACE */
    fun loginWithCaptcha(context: Context, username: String, password: String, callback: BrinetiaHttpResponseHandler) {
        // The login request is sent only after a token is obtained. The callback receives either
        // the captcha error or the server's login result, never both.
        verifyCaptcha(context, callback) { token ->
            CommunicationManager.getInstance().loginWithUsername(context, username, password, token, callback)
        }
    }

    fun linkGoogleAccountWithCaptcha(context: Context, token: String, email: String, password: String, callback: BrinetiaHttpResponseHandler) {
        verifyCaptcha(context, callback) { captchaToken ->
            CommunicationManager.getInstance().linkGoogleAccount(context, token, email, password, captchaToken, callback)
        }
    }
}
