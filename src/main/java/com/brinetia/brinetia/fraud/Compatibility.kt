/*
 * Runs a server-backed device compatibility check that callers can limit to once an hour by
 * calling shouldQuery first. attestCompatibility first asks the server. A valid, non-stale result
 * finishes at once. Otherwise the server's token becomes the nonce for a SafetyNet attestation,
 * and its JWS result is sent back through putCompatibility. A failed server fetch, missing Play
 * services or a failed attestation goes through scheduleRetry, which restarts the whole flow after
 * growing delays. retryCount and handler are shared across these steps and are reset after each
 * final success or server rejection.
 */
package com.brinetia.brinetia.fraud

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.JSONParser

object Compatibility {
    private const val API_KEY = "SAFETY_NET_API_KEY_PLACEHOLDER"

    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    private const val NEXT_QUERY_WAIT = 3600000L // 1 hour
    private const val DEVICE_COMPATIBILITY_LAST_QUERY = "device_compatibility_last_query"

    private fun processResult(callback: BrinetiaCallback) {
        // The timestamp is written only on success, so failed runs do not postpone the next check.
        PrefUtils.saveToPrefs(DEVICE_COMPATIBILITY_LAST_QUERY, System.currentTimeMillis().toString())

        callback.onSuccess()
        // Cancels any retry still queued and restarts the backoff for the next run.
        reset()
    }

    fun shouldQuery(): Boolean {
        // The default of "0" makes a device that was never checked query at once. If the last
        // success was at 1,000,000 ms, this returns true only after 4,600,000 ms.
        val lastQuery = PrefUtils.getFromPrefs(DEVICE_COMPATIBILITY_LAST_QUERY, "0").toLong()
        return lastQuery + NEXT_QUERY_WAIT < System.currentTimeMillis()
    }

    private var retryCount = 0
    /**
     * These delays are indexed by retryCount, which allows at most four retries per run.
     */
    private val DELAYS = longArrayOf(
        100, // 100ms
        1000, // 1s
        10000, // 10s
        100000 // 100s
    )

    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this
     * object, and all retries run there.
     */
    private val handler = Handler()

    private fun reset() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        retryCount = 0
    }

    private fun checkCompatibilityWithGoogle(context: Activity, nonce: ByteArray, callback: BrinetiaCallback) {
        // skip SafetyNet validation if google play is unavailable
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            // Missing Play services counts as a retryable failure, not a final one.
            scheduleRetry(context, callback); return
        }

        // capture device to measure SafetyNet API usage
        CommunicationManager.getInstance().incrementSafetyNet(context, BrinetiaHttpResponseHandler())

        SafetyNet.getClient(context)
            .attest(nonce, API_KEY)
            .addOnSuccessListener(context, OnSuccessListener<SafetyNetApi.AttestationResponse> {
                // The attestation's JWS is sent to the server, which decides the final outcome.
                validatePayload(context, it.jwsResult!!, callback)
            })
            .addOnFailureListener(context, OnFailureListener {
                val bundle = Bundle().also { bundle ->
                    bundle.putString("MESSAGE", (it as? ApiException)?.statusCode?.let { statusCode -> CommonStatusCodes.getStatusCodeString(statusCode) } ?: it.message)
                }
                Analytics.logEvent("COMPATIBILITY_EXCEPTION", bundle)

                scheduleRetry(context, callback)
            })
    }

    private fun scheduleRetry(context: Activity, callback: BrinetiaCallback) {
        // When retryCount reaches 4, the next failure ends the run with onFailure.
        if(retryCount >= DELAYS.size) {
            callback.onFailure()
            reset()
            return
        }

        // The first failure waits 100 ms and sets retryCount to 1. The fourth failure waits 100 s.
        val delay = DELAYS[retryCount]
        retryCount++

        handler.postDelayed({
            // If the original activity is finishing when the delay fires, the app context is used
            // instead. When that is null, the retry is dropped.
            val activity = if(context.isFinishing) AppManager.getContext() else context
            if (activity != null) attestCompatibility(activity, callback)
        }, delay)
    }

    private fun validatePayload(context: Context, payload: String, callback: BrinetiaCallback) {
        CommunicationManager.getInstance().putCompatibility(context, payload, object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                // A server rejection of the payload is final and is not retried.
                callback.onFailure(); reset()
            }

            override fun onSuccess(serverResponse: BrinetiaServerResponse?) {
                processResult(callback)
            }
        })
    }

    fun attestCompatibility(context: Activity, callback: BrinetiaCallback) {
        // query the brinetia server for compatibility details
        CommunicationManager.getInstance().getCompatibility(context, object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                scheduleRetry(context, callback)
            }

            override fun onSuccess(serverResponse: BrinetiaServerResponse?) {
                val json = serverResponse?.data

                val valid = JSONParser.parseJSONInteger(json, "valid")
                val stale = JSONParser.parseJSONInteger(json, "stale")

                // device already marked compatible and not stale: process results
                if (valid == 1 && stale != 1) { processResult(callback); return }

                // otherwise attest again with the server's token, retry if there is none
                val token = JSONParser.parseJSONString(json, "token")
                if (token.isEmpty()) { scheduleRetry(context, callback); return }

                // The server token's bytes are the attestation nonce, which ties the SafetyNet
                // result to this server request.
                checkCompatibilityWithGoogle(context, token.toByteArray(), callback)
            }
        })
    }
}
