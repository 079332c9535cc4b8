/*
 * Stores three deeplink strings (event, package and redirect id) under separate DataStorePrefs
 * keys and reads them back together as one DeeplinkData flow. saveDeeplink writes all three keys.
 * clear writes empty strings only to the event and redirect keys, so observers then receive a
 * DeeplinkData that still carries the old package id.
 */
package com.brinetia.deeplink.sharedpref

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import unnamed.DeeplinkData

/**
 * Persists the raw deeplink values.
 */
class DeeplinkPrefs(
    private val context: Context
) {
    companion object {
        private const val DEEPLINK_EVENT_ID = "deeplink_event_id"
        private const val DEEPLINK_PACKAGE_ID = "deeplink_package_id"
        private const val DEEPLINK_REDIRECT_ID = "deeplink_redirect_id"
    }

    /**
     * combine emits nothing until each of the three key flows has emitted once; after that, any
     * single key change emits a new DeeplinkData.
     */
    fun observeDeeplink(): Flow<DeeplinkData> = combine(
        DataStorePrefs.getStringFlow(context, key = DEEPLINK_EVENT_ID),
        DataStorePrefs.getStringFlow(context, key = DEEPLINK_PACKAGE_ID),
        DataStorePrefs.getStringFlow(context, key = DEEPLINK_REDIRECT_ID)
    ) { eventId, packageId, redirectId ->
        DeeplinkData(
            eventId = eventId,
            redirectId = redirectId,
            packageId = packageId
        )
    }

    /**
     * Clears the stored event and redirect ids; the package id is kept.
     */
    suspend fun clear() {
        DataStorePrefs.saveStringSuspend(context, key = DEEPLINK_EVENT_ID, value = "")
        DataStorePrefs.saveStringSuspend(context, key = DEEPLINK_REDIRECT_ID, value = "")
    }

    /**
     * The keys are written one after another, so an observer may briefly see new and old ids mixed
     * between writes.
     */
    suspend fun saveDeeplink(data: DeeplinkData) {
        DataStorePrefs.saveStringSuspend(context, key = DEEPLINK_EVENT_ID, value = data.eventId)
        DataStorePrefs.saveStringSuspend(context, key = DEEPLINK_PACKAGE_ID, value = data.packageId)
        DataStorePrefs.saveStringSuspend(context, key = DEEPLINK_REDIRECT_ID, value = data.redirectId)
    }
}
