package com.brinetia.healthcheck.feature.manager

/**
 * Asks the backend for health check tasks and schedules them.
 */
interface Refreshable {
    suspend fun refresh()
}
