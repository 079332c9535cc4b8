package com.brinetia.healthcheck.feature.workManager

/**
 * The wall clock the health checks time themselves with, in milliseconds since the epoch.
 */
class Clock {
    val currentTime: Long
        get() = System.currentTimeMillis()
}
