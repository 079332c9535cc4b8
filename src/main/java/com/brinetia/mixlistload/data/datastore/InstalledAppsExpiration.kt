/*
 * Computes the installed-apps expiration by advancing the provider's calendar by a configured
 * number of minutes and returning it in epoch milliseconds; the inherited refresh then stores it
 * under KEY.
 */
package com.brinetia.mixlistload.data.datastore

import java.util.Calendar

import unnamed.CalendarProvider
import unnamed.ExpirationConfig
import unnamed.ExpirationTimeStore

class InstalledAppsExpiration(
    dataStore: ExpirationTimeStore,
    private val preferenceStore: CalendarProvider,
    private val expirationSource: ExpirationConfig
) : ExpirableDataStore(dataStore, KEY) {

    override suspend fun computeExpiration(): Long {
        val calendar = preferenceStore.getCalendar()
        // For example, a calendar at 12:00 with 30 configured minutes yields the milliseconds of
        // 12:30.
        calendar.add(Calendar.MINUTE, expirationSource.getInstalledAppsExpirationMinutes())
        return calendar.timeInMillis
    }

    companion object {
        const val KEY = "installed_apps_expiration_time"
    }
}
