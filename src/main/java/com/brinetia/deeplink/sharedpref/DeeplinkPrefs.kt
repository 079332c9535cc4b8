package com.brinetia.deeplink.sharedpref

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs.getStringFlow
import com.brinetia.common.util.storage.DataStorePrefs.saveStringSuspend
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
     * combine emits only once all three keys have emitted, then again on any change. The lambda
     * receives values in argument order (event, package, redirect), not in DeeplinkData's
     * parameter order.
     */
    fun observeDeeplink(): Flow<DeeplinkData> = combine(
        context.getStringFlow(key = DEEPLINK_EVENT_ID),
        context.getStringFlow(key = DEEPLINK_PACKAGE_ID),
        context.getStringFlow(key = DEEPLINK_REDIRECT_ID)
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
        // Writing "" rather than removing keeps each key's flow emitting, so observeDeeplink keeps
        // producing values.
        context.saveStringSuspend(key = DEEPLINK_EVENT_ID, value = "")
        context.saveStringSuspend(key = DEEPLINK_REDIRECT_ID, value = "")
    }

    suspend fun saveDeeplink(data: DeeplinkData) {
        // Each key is written in its own call, not as one transaction, so collectors may briefly
        // see new and old values mixed.
        context.saveStringSuspend(key = DEEPLINK_EVENT_ID, value = data.eventId)
        context.saveStringSuspend(key = DEEPLINK_PACKAGE_ID, value = data.packageId)
        context.saveStringSuspend(key = DEEPLINK_REDIRECT_ID, value = data.redirectId)
    }
}
