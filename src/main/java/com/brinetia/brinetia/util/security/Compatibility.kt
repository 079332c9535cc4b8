/*
 * Runs a server-coordinated device check. attestCompatibility asks the server for a verdict; when
 * the result isn't valid and fresh, the returned token becomes a SafetyNet nonce, and
 * validatePayload posts the signed result back. Server success ends in onQuerySuccess. Network,
 * Play Services and attestation failures go through scheduleRetry, which restarts the whole
 * sequence after a growing delay. retryIndex and the main-thread handler are shared by every
 * caller of this object, and resetRetries clears both.
 */
package com.brinetia.brinetia.util.security

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.fraud.DataCollectionApi
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.common.util.storage.PrefUtils as CommonPrefUtils

object Compatibility {
    private var retryIndex: Int = 0
    /**
     * Delays in milliseconds for retries one to four; once all four are used, the callback gets
     * onFailure.
     */
    private val retryDelays = longArrayOf(100, 1000, 10000, 100000)
    private val queryIntervalMillis = hoursInMillis(1)
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Without Play Services a retry is scheduled instead. The listeners are registered with the
     * activity, so Play Services removes them when that activity stops.
     */
    internal fun attestWithSafetyNet(activity: Activity, nonce: ByteArray, callback: BrinetiaCallback) {
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS
        ) {
            scheduleRetry(activity, callback)
            return
        }

        DataCollectionApi(activity).incrementSafetyNet(BrinetiaHttpResponseHandler())

        SafetyNet.getClient(activity).attest(nonce, "")
            .addOnSuccessListener(activity) { response ->
                onAttestationSuccess(activity, callback, response)
            }
            .addOnFailureListener(activity) { e -> onAttestationFailure(activity, callback, e) }
    }

    private fun onAttestationSuccess(activity: Activity, callback: BrinetiaCallback, response: SafetyNetApi.AttestationResponse) {
        validatePayload(activity, response.jwsResult, callback)
    }

    private fun onAttestationFailure(
        activity: Activity,
        callback: BrinetiaCallback,
        e: Exception
    ) {
        Analytics.logEvent("COMPATIBILITY_EXCEPTION",
            Bundle().apply {
                // ApiException failures are logged by status code name, other exceptions by their
                // message.
                putString("MESSAGE", if (e is ApiException) CommonStatusCodes.getStatusCodeString(e.statusCode) else e.message)
            }, activity)

        scheduleRetry(activity, callback)
    }

    /**
     * Stores the query time before notifying the caller; resetRetries then cancels any retry still
     * pending from an earlier failure.
     */
    internal fun onQuerySuccess(callback: BrinetiaCallback) {
        PrefUtils.saveLong("device_compatibility_last_query", System.currentTimeMillis())
        callback.onSuccess()
        resetRetries()
    }

    internal fun resetRetries() {
        // A null token removes every pending callback on this handler, including retries scheduled
        // for other callers.
        handler.removeCallbacksAndMessages(null)
        retryIndex = 0
    }

    /**
     * For example, the first call waits 100 ms and sets retryIndex to 1; the fifth finds 4,
     * reports onFailure and resets. Each retry re-runs attestCompatibility from the server query.
     * If the activity is finishing, AppManager.context is used instead, and when that is null the
     * retry is dropped.
     */
    internal fun scheduleRetry(activity: Activity, callback: BrinetiaCallback) {
        if (retryIndex >= retryDelays.size) {
            callback.onFailure()
            resetRetries()
            return
        }

        val delay = retryDelays[retryIndex]
        retryIndex++

        handler.postDelayed({
            val validContext: Activity? = if (activity.isFinishing) {
                AppManager.context
            } else
                activity

            validContext?.also {
                attestCompatibility(it, callback)
            }
        }, delay)
    }

    private fun validatePayload(context: Context, jwsResult: String, callback: BrinetiaCallback) {
        DataCollectionApi(context).putCompatibility(jwsResult, object : BrinetiaHttpResponseHandler() {
            // A rejected payload ends the sequence: the callback fails without a retry.
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                callback.onFailure()
                resetRetries()
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                onQuerySuccess(callback)
            }
        })
    }

    fun attestCompatibility(context: Activity, callback: BrinetiaCallback) {
        DataCollectionApi(context).getCompatibility(object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                scheduleRetry(context, callback)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val data = response.data

                // Success needs valid to be 1 and stale to be anything but 1. Otherwise an empty
                // token triggers a retry, and a non-empty token is encoded as UTF-8 for the nonce.
                if (
                    JSONParser.parseJSONInteger(data, "valid") == 1 &&
                    JSONParser.parseJSONInteger(data, "stale") != 1
                ) {
                    onQuerySuccess(callback)
                } else {
                    val token = JSONParser.parseJSONString(data, "token")
                    if (token.isEmpty()) {
                        scheduleRetry(context, callback)
                    } else {
                        attestWithSafetyNet(context, token.toByteArray(charset("UTF-8")), callback)
                    }
                }
            }
        })
    }

    /**
     * True once more than an hour has passed since the stored time; without an app context the
     * time counts as 0, so a query is due.
     */
    fun shouldQuery(): Boolean {
        val appContext = AppManager.appContext
        val lastQuery = (appContext?.let {
            CommonPrefUtils.getStringNullable(it, "device_compatibility_last_query")
        } ?: "0").toLong()
        return lastQuery + queryIntervalMillis < System.currentTimeMillis()
    }
}
