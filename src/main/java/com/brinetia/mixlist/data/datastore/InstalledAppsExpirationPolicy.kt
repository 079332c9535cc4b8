/*
 * Sets the installed-apps expiration to the clock's current time plus the configured minutes,
 * under its own store key.
 */
package com.brinetia.mixlist.data.datastore

import java.util.Calendar
import unnamed.CalendarClock
import unnamed.ExpirationConfig
import unnamed.ExpirationStore

internal class InstalledAppsExpirationPolicy(
    store: ExpirationStore,
    private val preferences: CalendarClock,
    private val expirationConfig: ExpirationConfig
) : ExpirationPolicy(
    store = store,
    key = "installed_apps_expiration_time"
) {
    override suspend fun computeDurationMillis(): Long {
        val calendar = preferences.now()
        // With now at T and a configured 30, the stored value is T + 1,800,000 ms, and a negative
        // count gives a time in the past.
        calendar.add(Calendar.MINUTE, expirationConfig.installedAppsDuration())
        return calendar.timeInMillis
    }
}
