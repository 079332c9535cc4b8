/*
 * Tracks one analytics session at a time, driven by the app's foreground and background
 * transitions. init registers callbacks that start a session with a random ID and start time, then
 * end it after submitting pending Firehose records. The shared state is sessionUUID and
 * sessionStartMillis, and the start, end, check and reset methods are synchronized on this object.
 * Ending resets that state, so a new start finding it already set logs a CORRUPTED event first.
 */
package com.brinetia.brinetia.model.singleton.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.brinetia.common.model.singleton.analytics.KinesisFirehose
import com.brinetia.common.component.listener.AppLifecycleListener
import java.util.Calendar
import java.util.UUID

object AnalyticsSessionManager {
    const val EVENT_TAG = "ANALYTICS_SESSION_"
    const val SESSION_START_EVENT_NAME = "START"
    const val SESSION_END_EVENT_NAME = "END"

    private val EMPTY_UUID = UUID(0, 0)
    /**
     * Together with sessionStartMillis, this holds the live session; both return to their defaults
     * after each end or reset.
     */
    var sessionUUID: UUID = EMPTY_UUID
    var sessionStartMillis = 0L

    @Synchronized
    fun startAnalyticsSession(context: Context) {
        // A session that started without a matching end leaves non-default state, which is
        // reported and cleared before the new ID is issued.
        if (!isDefaultState()) {
            Log.d("warn", "Found corrupted analytics session $sessionUUID")
            Analytics.logEvent(EVENT_TAG, "CORRUPTED", Bundle().apply {
                putString("session_id", sessionUUID.toString())
                putLong("session_start_millis", sessionStartMillis)
            }, context)
            resetAnalyticsSessionState()
        }

        sessionUUID = UUID.randomUUID()
        sessionStartMillis = Calendar.getInstance().timeInMillis

        Log.d("info", "Started analytics session $sessionUUID")
        Analytics.logEvent(EVENT_TAG, SESSION_START_EVENT_NAME, Bundle().apply {
            putString("session_id", sessionUUID.toString())
            putLong("session_start_millis", sessionStartMillis)
        }, context)
    }

    @Synchronized
    fun endAnalyticsSession(context: Context): Long {
        // The end time is captured once, so the logged session_end_millis and the returned value
        // are identical.
        val endMillis = Calendar.getInstance().timeInMillis

        Log.d("info", "Ended analytics session $sessionUUID")
        Analytics.logEvent(EVENT_TAG, SESSION_END_EVENT_NAME, Bundle().apply {
            putString("session_id", sessionUUID.toString())
            putLong("session_start_millis", sessionStartMillis)
            putLong("session_end_millis", endMillis)
        }, context)
        // Resetting after the END event keeps the session's values in that event and lets the next
        // start see default state.
        resetAnalyticsSessionState()

        return endMillis
    }

    fun init(context: Context) {
        AppLifecycleListener.addOnForegroundCallback { startAnalyticsSession(context) }
        AppLifecycleListener.addOnBackgroundCallback {
            // Flush pending records before closing the session
            KinesisFirehose.SubmitRecords().execute()
            endAnalyticsSession(context)
        }
    }

    /**
     * Checks if the instance properties contain the default values.
     * If not, returns false. Otherwise, returns true.
     */
    @Synchronized
    fun isDefaultState() = sessionStartMillis == 0L && sessionUUID == EMPTY_UUID

    /**
     * Resets the session properties back to their default values.
     */
    @Synchronized
    fun resetAnalyticsSessionState() {
        sessionStartMillis = 0L
        sessionUUID = EMPTY_UUID
    }
}
