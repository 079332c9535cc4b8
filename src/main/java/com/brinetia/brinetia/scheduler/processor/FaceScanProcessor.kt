package com.brinetia.brinetia.scheduler.processor

import android.content.Context
import android.os.Bundle
import com.jalvolia.sdk.JalvoLiaFaceScanProcessor
import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback
import com.jalvolia.sdk.JalvoLiaSDK
import com.jalvolia.sdk.JalvoLiaSessionActivity
import com.jalvolia.sdk.JalvoLiaSessionResult
import com.jalvolia.sdk.JalvoLiaSessionStatus
import com.brinetia.brinetia.api.apis.fraud.FaceApi
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import kotlin.coroutines.suspendCoroutine
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.common.api.model.ResultWrapper
import unnamed.FaceScanResultHandler
import androidx.annotation.Keep

@Keep
class FaceScanProcessor constructor(
        val context: Context,
        val sessionToken: String,
        val notifyResult: (ResultWrapper<*>) -> Unit
) : JalvoLiaFaceScanProcessor {

    // Init
    init {
        // The session launches as soon as the object is built, so constructing a processor starts
        // the JalvoLia UI.
        JalvoLiaSessionActivity.createAndLaunchSession(context, this, sessionToken)
    }

    override fun processSessionWhileJalvoLiaSDKWaits(sessionResult: JalvoLiaSessionResult, faceScanResultCallback: JalvoLiaFaceScanResultCallback) {

        // User Cancelled the Session
        if (sessionResult.status === JalvoLiaSessionStatus.USER_CANCELLED ||
                sessionResult.status === JalvoLiaSessionStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON ||
                sessionResult.status === JalvoLiaSessionStatus.USER_CANCELLED_VIA_CLICKABLE_READY_SCREEN_SUBTEXT) {
            // Cancellation is only logged here. It still falls through to the early-exit block,
            // which reports the reason and cancels the callback.
            Analytics.logEvent("JALVOLIA_USER_CANCEL", context)
        }

        // Unsuccessful Session or Application Error (Something wrong with the application or setup)
        if (sessionResult.status === JalvoLiaSessionStatus.SESSION_UNSUCCESSFUL ||
                sessionResult.status === JalvoLiaSessionStatus.UNKNOWN_INTERNAL_ERROR) {
            Analytics.logEvent("JALVOLIA_EXIT_ERROR", context)

            //Notify error
            val (errorTitle, errorMessage, errorCode) = ErrorResponses.JALVOLIA_SDK_ERROR.resolve(context)
            // Failures and timeouts are reported to the caller. A cancellation is not, so the
            // caller gets no result for it.
            notifyResult(ResultWrapper.Error(errorCode, errorTitle, errorMessage))
        }

        // Timeout Error
        if (sessionResult.status === JalvoLiaSessionStatus.TIMEOUT) {
            Analytics.logEvent("JALVOLIA_TIMEOUT", context)

            //Notify error
            val (errorTitle, errorMessage, errorCode) = ErrorResponses.JALVOLIA_TIMEOUT_ERROR.resolve(context)
            notifyResult(ResultWrapper.Error(errorCode, errorTitle, errorMessage))
        }

        // Session Failure
        if (sessionResult.status != JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
            val reasonBundle = Bundle()
            reasonBundle.putString("REASON", sessionResult.status.toString())
            Analytics.logEvent("JALVOLIA_EARLY_EXIT", reasonBundle, context)
            faceScanResultCallback.cancel()
            return
        }

        // Success!
        val enrollCallback = FaceScanResultHandler(this@FaceScanProcessor, faceScanResultCallback)

        // The scan and the first audit-trail image of each quality go to face/enroll.
        // enrollCallback holds faceScanResultCallback so the SDK can be released when the server
        // replies.
        FaceApi(context).enrollFace(sessionResult, enrollCallback)
    }

    // Companion Obkect
    companion object {

        suspend fun createSession(context: Context, notifyResult: (ResultWrapper<*>) -> Unit): FaceScanProcessor? {
            val sessionApi = FaceApi(context).getFaceSession()
            if (sessionApi is ResultWrapper.Success<*>) {
               return FaceScanProcessor(context, sessionApi.data as String, notifyResult)
            } else {

                // A failed session request shows an error dialog and returns null, so no JalvoLia
                // session is launched.
                ErrorDialog.factory.handleRedirectError(context, sessionApi)
                return null
            }
        }

        suspend fun initializeSdk(context: Context): Boolean {
            val tripleApi = FaceApi(context).getFaceKeys()
            if (tripleApi is ResultWrapper.Success<*>) {
                // The key triple is read positionally as device key, production key, public key.
                // Changing that order breaks initialization.
                val (deviceKey, productionKey, publicKey) = tripleApi.data as Triple<String, String, String>
                // This suspends until JalvoLiaInitCallback.onCompletion resumes with the SDK's
                // success flag.
                return suspendCoroutine {
                    JalvoLiaSDK.initializeInProductionMode(context, deviceKey, productionKey, publicKey, JalvoLiaInitCallback(context, it))
                }
            } else {
                ErrorDialog.factory.handleRedirectError(context, tripleApi)
                return false
            }
        }
    }
}
