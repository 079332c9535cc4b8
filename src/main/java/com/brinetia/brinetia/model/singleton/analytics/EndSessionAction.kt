/*
 * Ends the current analytics session: it flushes pending analytics, logs an END event with the
 * session id and its start and end times, then resets the shared session to its empty values.
 */
package com.brinetia.brinetia.model.singleton.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.brinetia.common.model.singleton.analytics.AnalyticsStore
import unnamed.Segment
import java.util.Calendar

/**
 * Called when an existing session should end
 *
 * @param context the Context to use
 */
internal class EndSessionAction(private val context : Context) : () -> Unit {

    override fun invoke() {
        // Both flushes run before the lock on AnalyticsSession is taken.
        AnalyticsStore.FlushTask().execute()
        Segment.instance?.flush()
        synchronized(AnalyticsSession) {
            val sessionEndMillis = Calendar.getInstance().timeInMillis
            Log.d("info", "Ended analytics session ${AnalyticsSession.sessionId}")
            val params = Bundle()
            params.putString("session_id", AnalyticsSession.sessionId.toString())
            params.putLong("session_start_millis", AnalyticsSession.sessionStartMillis)
            params.putLong("session_end_millis", sessionEndMillis)
            Analytics.logEvent("ANALYTICS_SESSION_", "END", params, context)

            synchronized(AnalyticsSession) {
                // Zero and NIL_UUID are the values StartSessionAction treats as clean; without
                // this reset the next start reports a corrupted session.
                AnalyticsSession.sessionStartMillis = 0L
                AnalyticsSession.sessionId = AnalyticsSession.NIL_UUID
            }
        }
    }

}
