package com.brinetia.healthcheck.feature.manager

import com.brinetia.library.network.model.ErrorModel

/**
 * The health check tasks the backend asks this device to run.
 */
sealed class RequestResult {
    object Idle : RequestResult()
    data class Error(val error: ErrorModel) : RequestResult()
    data class Success(val payload: Payload?) : RequestResult()

    data class Payload(val deviceId: String, val tasks: List<Task>?)

    /** A signed request token for one check. */
    data class Task(val request: String?, val signature: String?)
}
