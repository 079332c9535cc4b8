/*
 * Runs one event-logging request by taking the service for the stored context from the api and
 * passing the constructor values to it.
 */
package com.brinetia.timetracking.api

import android.content.Context

internal class LogEventLambda(private val api: TimeTracking.Companion.TimeTrackingApi, private val context: Context, private val eventId: kotlin.Int, private val eventData: kotlin.String, private val data: kotlin.String, private val extra: kotlin.Int) {
    suspend operator fun invoke(): TrackingResult {
        val service: TimeTrackingService = api.service(context)
        // The second argument is always 1.
        return service.logEvent(eventId, 1, eventData, data, extra)
    }
}
