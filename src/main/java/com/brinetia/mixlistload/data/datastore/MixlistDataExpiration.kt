/*
 * Computes the mixlist-data expiration as the provider's calendar plus the configured mixlist
 * minutes, in epoch milliseconds; the inherited fetch and refresh read and write it under KEY.
 */
package com.brinetia.mixlistload.data.datastore

import java.util.Calendar

import unnamed.CalendarProvider
import unnamed.ExpirationConfig
import unnamed.ExpirationTimeStore

class MixlistDataExpiration(
    dataStore: ExpirationTimeStore,
    private val preferenceStore: CalendarProvider,
    private val expirationSource: ExpirationConfig
) : ExpirableDataStore(
    dataStore, KEY
) {

    override suspend fun computeExpiration(): Long {
        val calendar = preferenceStore.getCalendar()
        calendar.add(Calendar.MINUTE, expirationSource.getMixlistDataExpirationMinutes())
        return calendar.timeInMillis
    }

    companion object {
        /**
         * Must differ from the installed-apps key, or both expirations would share one stored
         * value.
         */
        const val KEY = "mixlist_data_expiration_time"
    }
}
