/*
 * Result payload: execution times, integer status, optional data and message code.
 */
package com.brinetia.healthcheck.data.api.request

data class HealthCheckResultRequest(
    val executionTime: ExecutionTimeRequest,

    val status: Int,

    val data: Any?,

    val message: Int?
)
