package com.brinetia.brinetia.model.singleton.analytics

import android.content.Context
import com.brinetia.brinetia.component.listener.AppLifecycleListener
import androidx.annotation.Keep
import java.util.UUID

/**
 * Tracks the current analytics session
 */
@Keep
object AnalyticsSession {

    /**
     * Sentinel for "no active session". Any other id at start is treated as a leftover.
     */
    val NIL_UUID = UUID(0L, 0L)

    // The start millis and ID of the current analytics session
    var sessionStartMillis = 0L
    var sessionId = NIL_UUID

    /**
     * Start analytics session handling
     *
     * @param context the Context to use
     */
    fun start(context : Context) {
        // listeners to handle the beginning and end of the analytics session
        AppLifecycleListener.foregroundCallbacks.add(StartSessionAction(context))
        // Each call adds another pair of callbacks. Calling start twice would log every session
        // start and end twice.
        AppLifecycleListener.backgroundCallbacks.add(EndSessionAction(context))
    }

}
