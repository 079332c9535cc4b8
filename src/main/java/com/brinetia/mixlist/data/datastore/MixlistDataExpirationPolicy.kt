/*
 * Sets the mixlist data expiration to the clock's current time plus the configured data minutes,
 * stored under its own key in the shared store.
 */
package com.brinetia.mixlist.data.datastore

import java.util.Calendar
import unnamed.CalendarClock
import unnamed.ExpirationConfig
import unnamed.ExpirationStore

internal class MixlistDataExpirationPolicy(
    store: ExpirationStore,
    private val preferences: CalendarClock,
    private val expirationConfig: ExpirationConfig
) : ExpirationPolicy(store, key = "mixlist_data_expiration_time") {

    override suspend fun computeDurationMillis(): Long {
        val calendar = preferences.now()
        // With now at T and a configured 60, the result is T + 3,600,000 ms.
        calendar.add(Calendar.MINUTE, expirationConfig.mixlistDataDuration())
        return calendar.timeInMillis
    }
}
