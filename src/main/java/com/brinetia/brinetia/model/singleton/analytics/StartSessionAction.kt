/*
 * Starts a new analytics session in the shared AnalyticsSession state, first reporting any earlier
 * session that was never reset as CORRUPTED, then storing a fresh random id and start time and
 * logging a START event.
 */
package com.brinetia.brinetia.model.singleton.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.Calendar
import java.util.UUID

/**
 * Called when a new session should start
 *
 * @param context the Context to use
 */
internal class StartSessionAction(private val context : Context) : () -> Unit {

    override fun invoke() {
        // The whole start runs under the AnalyticsSession lock, so another start or end cannot
        // interleave its reads and writes of the session fields.
        synchronized(AnalyticsSession) {
            var sessionClean = false
            synchronized(AnalyticsSession) {
                // Clean means both fields hold the reset values EndSessionAction leaves; e.g. a
                // start time of 0 with a non-nil id counts as not clean.
                sessionClean = AnalyticsSession.sessionStartMillis == 0L &&
                        AnalyticsSession.sessionId == AnalyticsSession.NIL_UUID
            }
            // a previous session that was never ended is reported as corrupted
            if (!sessionClean) {
                Log.d("warn", "Found corrupted analytics session ${AnalyticsSession.sessionId}")

                val params = Bundle()
                params.putString("session_id", AnalyticsSession.sessionId.toString())
                params.putLong("session_start_millis", AnalyticsSession.sessionStartMillis)
                // The CORRUPTED event carries the stale values, logged before they are cleared.
                Analytics.logEvent("ANALYTICS_SESSION_", "CORRUPTED", params, context)

                synchronized(AnalyticsSession) {
                    AnalyticsSession.sessionStartMillis = 0L
                    AnalyticsSession.sessionId = AnalyticsSession.NIL_UUID
                }
            }
            // generate a new session id
            val sessionId = UUID.randomUUID()
            AnalyticsSession.sessionId = sessionId
            AnalyticsSession.sessionStartMillis = Calendar.getInstance().timeInMillis
            Log.d("info", "Started analytics session ${AnalyticsSession.sessionId}")

            // report the start of the session
            val params = Bundle()
            params.putString("session_id", AnalyticsSession.sessionId.toString())
            params.putLong("session_start_millis", AnalyticsSession.sessionStartMillis)
            Analytics.logEvent("ANALYTICS_SESSION_", "START", params, context)
        }
    }

}
