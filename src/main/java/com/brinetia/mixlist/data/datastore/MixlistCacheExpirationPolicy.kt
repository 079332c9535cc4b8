/*
 * Sets the cache expiration to the clock's current time plus the configured cache minutes, stored
 * under a key distinct from the other policies.
 */
package com.brinetia.mixlist.data.datastore

import java.util.Calendar
import unnamed.CalendarClock
import unnamed.ExpirationConfig
import unnamed.ExpirationStore

internal class MixlistCacheExpirationPolicy(
    store: ExpirationStore,
    private val preferences: CalendarClock,
    private val expirationConfig: ExpirationConfig
) : ExpirationPolicy(store, key = "mixlist_cache_expiration_time") {

    override suspend fun computeDurationMillis(): Long {
        // The calendar from now() is changed in place by add before its milliseconds are read.
        val calendar = preferences.now()
        calendar.add(Calendar.MINUTE, expirationConfig.cacheDuration())
        return calendar.timeInMillis
    }
}
