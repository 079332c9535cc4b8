/*
 * Holds the start and finish timestamps of one health check execution.
 */
package com.brinetia.healthcheck.data.api.request

data class ExecutionTimeRequest(
    val startedAt: Long,
    val finishedAt: Long
)
