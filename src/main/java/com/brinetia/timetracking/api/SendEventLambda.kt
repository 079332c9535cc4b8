/*
 * Sends one named event for a tracking session through the service for the stored context.
 */
package com.brinetia.timetracking.api

import android.content.Context

internal class SendEventLambda(private val api: TimeTracking.Companion.TimeTrackingApi, private val context: Context, private val session: TrackingSession, private val eventName: kotlin.String, private val requestType: kotlin.Int, private val priority: kotlin.Int, private val isForeground: kotlin.Boolean, private val data: kotlin.String, private val source: kotlin.String?) {
    suspend operator fun invoke(): TrackingResult {
        val service: TimeTrackingService = api.service(context)
        // The session id and start time are read when the lambda is invoked, not when it is built.
        val sessionId: String? = session.id()
        val startTime: Long = session.startTime()
        // A false isForeground is sent as null and a true one as 1.
        val foregroundFlag: Int? = if (!isForeground) null else 1
        val payload: String = if (data.length <= 0) "" else data
        return service.sendEvent(sessionId, eventName, requestType, startTime, priority, foregroundFlag, payload, source)
    }
}
