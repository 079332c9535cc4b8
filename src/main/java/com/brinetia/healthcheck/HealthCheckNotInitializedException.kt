package com.brinetia.healthcheck

/**
 * Thrown when the health check library is used before [HealthcheckKoin.start].
 */
class HealthCheckNotInitializedException : IllegalStateException("Health check is not initialized: call HealthcheckKoin.start")
