/*
 * Supplies identity values for the IdentityProvider contract: a device ID cached in DataStore
 * under "did_key", the local user's UID, and a session ID built from AnalyticsSession.
 * fetchDeviceId reads the cache first. Only when the cache is empty does it wait on UserManager's
 * advertising-ID callback, and it caches any non-empty result.
 */
package com.brinetia.brinetia.di.config

import android.content.Context
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsSession
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import unnamed.AdvertisingIdCallback
import unnamed.IdentityProvider
import unnamed.JsonArrays
import unnamed.LocalUser
import unnamed.PrefKeyFactory

class DeviceIdProvider(private val appContext: Context) : IdentityProvider {

    override suspend fun fetchDeviceId(): String {
        val userRepositoryContext = UserRepositoryContext(appContext)
        val PREF_DID_KEY = PrefKeyFactory.create("did_key")
        val deviceId = DataStorePrefs.readPrefSuspend(userRepositoryContext.context, PREF_DID_KEY, "")

        if (deviceId.length > 0) {
            return deviceId
        }

        // suspendCoroutine bridges the callback API; the coroutine stays suspended until
        // AdvertisingIdCallback resumes the continuation.
        val advertisingId = suspendCoroutine<String> { continuation ->
            UserManager.fetchAdvertisingId(appContext, AdvertisingIdCallback(continuation))
        }

        // An empty advertising ID is returned but not saved, so the next call asks again.
        if (advertisingId.length > 0) {
            DataStorePrefs.saveStringSuspend(userRepositoryContext.context, "did_key", advertisingId)
        }

        return advertisingId
    }

    /**
     * Always returns an empty array.
     */
    override fun getPendingEvents(): JSONArray {
        return JsonArrays.empty()
    }

    override fun getUserIdentifier(): String {
        return LocalUser.currentUid()
    }

    /**
     * Prefixes the analytics session ID, so an ID of 42 gives "sess_42".
     */
    override fun getSessionId(): String {
        return "sess_${AnalyticsSession.sessionId}"
    }
}
