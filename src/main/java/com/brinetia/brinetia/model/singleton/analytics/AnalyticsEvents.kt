/*
 * Measures how long a request takes and logs that time in milliseconds as a DURATION analytics
 * event, either around a suspend block or through a wrapper built around an HTTP callback.
 */
package com.brinetia.brinetia.model.singleton.analytics

import android.content.Context
import androidx.core.os.bundleOf
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import unnamed.AnalyticsCallbackWrapper
import unnamed.Holders
import unnamed.logAnalyticsEvent
import unnamed.CallResult

object AnalyticsEvents {
    /**
     * Logs at most once per holder: the first call sets the flag, so later calls with the same
     * holder do nothing.
     */
    fun reportDurationOnce(reported: Holders.BooleanHolder, startNanos: Long, context: Context, eventName: String) {
        if (!reported.value) {
            reported.value = true
            // Integer division truncates to whole milliseconds, e.g. 2,499,999 ns gives 2 ms.
            val durationMillis = (System.nanoTime() - startNanos) / 1000000
            logAnalyticsEvent(context, eventName, bundleOf("DURATION" to durationMillis))
        }
    }

    suspend fun trackRequest(context: Context, eventName: String, block: suspend () -> CallResult): CallResult {
        val startNanos = System.nanoTime()
        // If block throws, the exception passes through and no event is logged.
        val result = block()
        val durationMillis = (System.nanoTime() - startNanos) / 1000000
        logAnalyticsEvent(context, eventName, bundleOf("DURATION" to durationMillis))
        return result
    }

    fun trackRequest(
        context: Context,
        callback: BrinetiaHttpResponseHandler,
        eventName: String
    ): AnalyticsCallbackWrapper {
        // The start time is taken when the wrapper is built.
        val nanoTime = System.nanoTime()
        val reported = Holders.BooleanHolder()
        return AnalyticsCallbackWrapper(callback, reported, nanoTime, context, eventName)
    }
}
