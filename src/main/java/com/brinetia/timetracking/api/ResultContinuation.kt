/*
 * Runs a session update with no context, session id or timestamp and zero duration, converting the
 * response with toResult.
 */
package com.brinetia.timetracking.api

import com.brinetia.common.api.model.toResult

internal class ResultContinuation(private val api: TimeTracking.Companion.TimeTrackingApi) {
    suspend operator fun invokeSuspend() = api.execute(UpdateSessionLambda(api = api, context = null, sessionId = null, timestamp = null, duration = 0L)).toResult()
}
