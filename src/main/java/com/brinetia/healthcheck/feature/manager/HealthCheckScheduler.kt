package com.brinetia.healthcheck.feature.manager

/**
 * Runs a health check later, in the background.
 */
interface HealthCheckScheduler {
    fun schedule(delaySeconds: Int, deviceId: String, logToken: String, logTokenSignature: String)
}
