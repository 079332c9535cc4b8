/*
 * Clears the mixlist cache once the clock reaches the stored expiration time. Before clearing, it
 * reports to analytics how many whole hours have passed since that time.
 */
package com.brinetia.mixlist.domain.usecase.mixlist.impl

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.Analytics
import unnamed.SuspendableAction2
import unnamed.CalendarClock
import unnamed.MixlistCache
import unnamed.ExpirationManager

class MixlistCacheExpiryChecker(
    private val cache: MixlistCache,
    private val timestampSource: ExpirationManager,
    private val clock: CalendarClock,
    private val analytics: Analytics,
) : SuspendableAction2 {

    override suspend fun runSuspend() {
        // Nothing is cleared while the current time is still before the stored timestamp.
        val now = clock.now().timeInMillis
        // With no stored time, 0 is used, so the check passes for any current time after the epoch
        // and the reported hours span from the epoch.
        val lastUpdated = timestampSource.getExpirationTime() ?: 0L
        if (now < lastUpdated) return

        val timeSinceCache = (now - lastUpdated).toDuration(DurationUnit.MILLISECONDS)

        // toLong truncates, so 5,400,000 ms past expiry (90 minutes) reports 1 hour.
        val durationInHours = timeSinceCache.toLong(DurationUnit.HOURS)
        analytics.track(
            name = "MIXLIST_DATA_CACHE_EXPIRED",
            properties = mapOf(
                "EXPIRATION_DURATION_IN_HOURS" to durationInHours
            )
        )

        // Clearing comes after tracking, so the event is sent before the cache is touched.
        cache.clear()
    }
}
