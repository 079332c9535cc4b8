/*
 * Runs a device compatibility check: it asks the app's server for a verdict and, when none is both
 * valid and fresh, gets a SafetyNet attestation for a server-issued token and uploads the
 * resulting JWS. Control runs attestCompatibility, then checkCompatibilityWithGoogle, then
 * validatePayload. Failures in the first two steps go through scheduleRetry, which re-enters
 * attestCompatibility after a growing delay. Success at any step ends in processResult, which
 * records the time shouldQuery compares against. The retry counter and handler are shared
 * singleton state, cleared by reset after each final outcome.
 */
package com.brinetia.shared.fraud

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.brinetia.shared.AppManager
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaCallback
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.stringutils.JSONParser

object Compatibility {

    private const val API_KEY = "YOUR_SAFETYNET_API_KEY"

    private const val DEVICE_COMPATIBILITY_LAST_QUERY = "device_compatibility_last_query"

    private const val NEXT_QUERY_WAIT = 1 * 60 * 60 * 1000L // 1 hour (next query from the last successful one)

    /**
     * Indexed by retryCount, so a run gets at most four retries before onFailure.
     */
    private val DELAYS = longArrayOf(100, 1000, 10000, 100000) // exponential back-off
    private var retryCount: Int = 0
    /**
     * The no-argument Handler binds to the looper of the thread that first touches this object, so
     * retries run on that thread.
     */
    private val handler: Handler = Handler()


    internal fun reset() {
        // A null token removes every pending callback, cancelling any queued retry.
        handler.removeCallbacksAndMessages(null)
        retryCount = 0
    }

    /**
     * whether at least an hour has passed since the last recorded query
     */
    fun shouldQuery(): Boolean {
        // With no stored value the default "0" makes the check pass at once; a stored 1,000,000
        // gives 4,600,000 as the earliest next query.
        val nextQueryAt = PrefUtils.getFromPrefs(DEVICE_COMPATIBILITY_LAST_QUERY, "0")!!.toLong() + NEXT_QUERY_WAIT
        val currentTimeMillis = System.currentTimeMillis()
        return nextQueryAt < currentTimeMillis
    }

    internal fun processResult(callback: BrinetiaCallback) {
        // The time is saved before onSuccess, so a shouldQuery call made inside the callback
        // already sees it.
        PrefUtils.saveToPrefs(DEVICE_COMPATIBILITY_LAST_QUERY, System.currentTimeMillis().toString())
        callback.onSuccess()
        reset()
    }

    /**
     * calls back BrinetiaCallback.onFailure once all retries are used up
     */
    internal fun scheduleRetry(context: Activity, callback: BrinetiaCallback) {
        // retryCount 0 to 3 posts delays of 100, 1000, 10000 and 100000 ms; at 4 the run fails.
        if (retryCount >= DELAYS.size) {
            callback.onFailure()
            reset()
        } else {
            val delay = DELAYS[retryCount]
            ++retryCount
            handler.postDelayed({
                // When the activity is finishing, the retry uses AppManager.getContext() instead
                // and is skipped if that is null.
                val activity = if (context.isFinishing) AppManager.getContext() else context // make sure the activity is running
                activity?.let { attestCompatibility(it, callback) }
            },
                    delay)
        }
    }

    fun attestCompatibility(context: Activity, callback: BrinetiaCallback) {
        CommunicationManager.getInstance().getCompatibility(context, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse?) {
                val data = response?.data
                val valid = JSONParser.parseJSONInteger(data, "valid")
                // Only valid equal to 1 together with stale not equal to 1 takes the fast path;
                // valid but stale goes on to attestation.
                if (valid == 1 && JSONParser.parseJSONInteger(data, "stale") != 1) {
                    // not stale, and valid, we can silently keep using it
                    processResult(callback)
                } else {
                    // compatibility query
                    val compatibilityToken = JSONParser.parseJSONString(data, "token")
                    // An empty token cannot be attested, so the whole server query is retried.
                    if (compatibilityToken.isEmpty()) {
                        scheduleRetry(context, callback)
                    } else {
                        // The token's bytes become the attestation nonce.
                        checkCompatibilityWithGoogle(context, compatibilityToken.toByteArray(), callback)
                    }
                }
            }

            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                scheduleRetry(context, callback)
            }
        })
    }

    internal fun checkCompatibilityWithGoogle(context: Activity, compatibilityToken: ByteArray, callback: BrinetiaCallback) {
        val instance: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val isGooglePlayServicesAvailable = instance.isGooglePlayServicesAvailable(context)

        // Any Play services status other than SUCCESS is retried like a transient error.
        if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
            scheduleRetry(context, callback)
        } else {
            // Reports the attempt to the server before attesting, ignoring the response.
            CommunicationManager.getInstance().incrementSafetyNet(context, BrinetiaHttpResponseHandler())
            val task = SafetyNet.getClient(context).attest(compatibilityToken, API_KEY)
            // Listeners bound to the activity are dropped when it stops.
            task.addOnSuccessListener(context) { attestationResponse ->
                val jwsResult = attestationResponse.jwsResult
                validatePayload(context, jwsResult, callback)
            }.addOnFailureListener(context) { e ->
                val bundle = Bundle()
                var message = e.message
                if (e is ApiException) {
                    // For ApiException the status code name replaces the exception message in the
                    // logged event.
                    message = CommonStatusCodes.getStatusCodeString(e.statusCode)
                }
                bundle.putString("MESSAGE", message)
                Analytics.logEvent("COMPATIBILITY_EXCEPTION", bundle)
                scheduleRetry(context, callback)
            }
        }
    }

    internal fun validatePayload(context: Context, jwsResult: String, callback: BrinetiaCallback) {
        CommunicationManager.getInstance().putCompatibility(context, jwsResult, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse?) {
                processResult(callback)
            }

            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                // A rejected upload ends the run at once without a retry.
                callback.onFailure()
                reset()
            }
        })
    }

}
