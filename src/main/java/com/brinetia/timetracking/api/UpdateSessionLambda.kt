/*
 * Sends one session update through the service for the given context; the context, session id and
 * timestamp may be null and are passed on as they are.
 */
package com.brinetia.timetracking.api

import android.content.Context

internal class UpdateSessionLambda(private val api: TimeTracking.Companion.TimeTrackingApi, private val context: Context?, private val sessionId: kotlin.String?, private val timestamp: kotlin.String?, private val duration: kotlin.Long) {
    suspend operator fun invoke(): TrackingResult {
        val service: TimeTrackingService = api.service(context)
        // A zero duration is sent as absent.
        val durationOrNull: Long? = if (!(duration == 0L)) duration else null
        // For example, duration 0L reaches the service as null, while 45L is sent as 45.
        return service.updateSession(sessionId, timestamp, durationOrNull)
    }
}
