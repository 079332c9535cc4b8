package com.brinetia.common.model.singleton.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.brinetia.common.component.listener.AppLifecycleListener
import com.brinetia.common.di.analytics.AnalyticsContainer
import java.util.Calendar
import java.util.UUID

/**
 * Allows the tracking of session duration. The time a user is foreground and usings the app.
 * Call [startAnalyticsSession] on app foreground. When the user backs away, call [endAnalyticsSession].
 * The time from start to end can be calculated at anytime after the first call to [startAnalyticsSession].
 */
object AnalyticsSessionManager {

    /**
     * A session is idle only when both the nil UUID and a zero start time are set; isDefaultState
     * checks both.
     */
    private val nilUuid  = UUID(0, 0)
    var sessionUUID      = nilUuid
    var sessionStartMillis: Long   = 0
    private var eventPrefix = "ANALYTICS_SESSION_"

    /**
     * Sets the event name prefix for session start and end events and adds the start and end
     * of session calls to the app foreground and background events.
     * @param context context to pass to anything that needs it
     * @param hostApp name of app to use in event prefix
     */
    fun init(context: Context, hostApp: String) {
        eventPrefix = "${hostApp}_ANALYTICS_SESSION_"
        // These lambdas keep this context for as long as the listener holds them.
        AppLifecycleListener.addOnForegroundCallback { startAnalyticsSession(context) }
        AppLifecycleListener.addOnBackgroundCallback { endAnalyticsSession(context) }
    }

    /**
     * Has the session been initialized and not ended, or has it been ended and reset.
     * @return true if default, false if live
     */
    @Synchronized
    fun isDefaultState(): Boolean =
        (sessionStartMillis == 0L && sessionUUID == nilUuid)


    /**
     * Reset the session properties back to initial, default settings.
     */
    @Synchronized
    fun resetAnalyticsSessionState() {
        sessionStartMillis = 0
        sessionUUID = nilUuid
    }

    /**
     * Creates a new session and records the time the session started.
     * Would not expect existing state to have an active session so log a warning and reset.
     */
    @Synchronized
    fun startAnalyticsSession(context: Context) {

        // Found existing state. This should not happen unless this class is used incorrectly.
        if(!isDefaultState()) {
            // The stale id and start time are logged before the reset, so the CORRUPTED event
            // shows the session that was left open.
            Log.d("warn", "Found corrupted analytics session $sessionUUID")
            AnalyticsContainer.instance?.logEvent(
                eventPrefix, "CORRUPTED", Bundle().apply {
                    putString("session_id", sessionUUID.toString())
                    putLong("session_start_millis", sessionStartMillis)
                }, context
            )
            resetAnalyticsSessionState()
        }

        // A fresh random id for every session; the START and END events of one session share it.
        sessionUUID = UUID.randomUUID()
        sessionStartMillis = Calendar.getInstance().timeInMillis
        Log.d("info", "Started analytics session $sessionUUID")
        AnalyticsContainer.instance?.logEvent(
            eventPrefix, "START", Bundle().apply {
                putString("session_id", sessionUUID.toString())
                putLong("session_start_millis", sessionStartMillis)
            }, context
        )
    }

    /**
     * Ends the session and resets the instance properties.
     * @return the endTimeMillis, 0 if session did not running.
     */
    @Synchronized
    fun endAnalyticsSession(context: Context): Long {
        // A zero start time means no live session, so nothing is logged and 0 is returned. This
        // makes a second end call, or a background with no foreground, a no-op.
        if(sessionStartMillis == 0L) {
            return 0
        }
        val endTimeMillis = Calendar.getInstance().timeInMillis
        Log.d("info", "Ended analytics session $sessionUUID")
        AnalyticsContainer.instance?.logEvent(
            eventPrefix, "END", Bundle().apply {
                putString("session_id", sessionUUID.toString())
                putLong("session_start_millis", sessionStartMillis)
                putLong("session_end_millis", endTimeMillis)
            }, context
        )
        // The reset comes after logging so END still carries this session's id and start time.
        // Duration comes from the event, e.g. start 1,000,000 and end 1,060,000 give 60 s.
        resetAnalyticsSessionState()
        return endTimeMillis
    }
}
