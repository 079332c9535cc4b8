/*
 * Fetches mixlist data from the remote source when the stored expiration time fails the expiry
 * check or the caller forces it; otherwise it reports the cached data as current. A mutex lets
 * only one fetch run at a time. A successful response is saved to the mixlist store and the data
 * store, and both expiration managers are updated. Every outcome is logged, tracked in analytics
 * and mapped to a FetchResult.
 */
package com.brinetia.mixlist.data.repository

import kotlinx.coroutines.sync.Mutex
import unnamed.Analytics
import unnamed.EmptyBodyException
import unnamed.ExpiryFormatter
import unnamed.ExpirationManager
import unnamed.FetchResult
import unnamed.LongFilter
import unnamed.Logger
import unnamed.MixlistDataStore
import unnamed.MixlistRepository
import unnamed.MixlistDataSource
import unnamed.RemoteResult
import unnamed.RemoteSource

class MixlistRepositoryImpl(
    private val remoteSource: RemoteSource,
    private val mixlistStore: MixlistDataSource,
    private val expiryProvider: ExpirationManager,
    private val cacheResetter: ExpirationManager,
    private val expiryChecker: LongFilter,
    private val dataStore: MixlistDataStore,
    private val analytics: Analytics
): MixlistRepository {

    private val fetchMutex = Mutex()

    override suspend fun fetchMixlist(forced: Boolean): FetchResult {
        // A call made while another fetch holds the mutex returns Loading right away and does not
        // wait for that fetch's result.
        if (fetchMutex.isLocked) {
            Logger.log("Request to downloading data already executing - ignoring", null)
            return FetchResult.Loading
        }
        fetchMutex.lock()
        // isExpired() is evaluated first even when forced is true; forced only decides the outcome
        // when the cache is still valid. The mutex is released however the fetch ends: a fetch
        // whose caller was cancelled (a restarted refresh) must not block every later one.
        return try { if (isExpired() || forced) {
            Logger.log("Mixlist Data expired - fetching new data from server", null)
            val result = remoteSource.fetch()
            when (result) {
                is RemoteResult.Error -> {
                    Logger.error("Failed to download Mixlist data", result.error)
                    analytics.track(
                        name = REMOTE_FAILURE,
                        properties = result.error.toMap()
                    )
                    FetchResult.Error(result.error)
                }

                is RemoteResult.Loading -> {
                    // A Loading state from the remote source is not passed on and counts as an
                    // error.
                    FetchResult.Error(IllegalStateException("Loading is invalid"))
                }

                is RemoteResult.Success -> handleRemoteSuccess(result)
            }
        } else {
            val expiry = expiryProvider.getExpirationTime()
            Logger.log("Mixlist data valid until ${ExpiryFormatter.format(expiry)} - not requesting new data", null)
            analytics.track(CACHE_HIT)
            FetchResult.Success
        } } finally {
            fetchMutex.unlock()
        }
    }

    /**
     * A missing expiration time is passed to the filter as 0L.
     */
    suspend fun isExpired() = expiryChecker.test(expiryProvider.getExpirationTime() ?: 0L)

    suspend fun handleRemoteSuccess(result: RemoteResult.Success): FetchResult {
        analytics.track(REMOTE_SUCCESS)
        // REMOTE_SUCCESS is already tracked when an empty body turns into an error, and nothing is
        // saved.
        val data = result.data ?: return FetchResult.Error(EmptyBodyException())
        mixlistStore.saveMixlist(data)
        // This runs only after saveMixlist returns, so a save that throws leaves both expiration
        // times as they were.
        clearCache()
        dataStore.save(
            games = data.gameList,
            campaigns = data.campaignList,
            gamesVersion = 3,
            campaignsVersion = 3
        )
        return FetchResult.Success
    }

    suspend fun clearCache() {
        // Updates the time that isExpired reads, as well as the cache resetter's.
        expiryProvider.updateExpiration()
        cacheResetter.updateExpiration()
    }

    companion object {
        /**
         * These are the analytics event names, one for each outcome of a fetch.
         */
        private const val CACHE_HIT = "MIXLIST_DATA_CACHE_HIT"
        private const val REMOTE_SUCCESS = "MIXLIST_DATA_REMOTE_SUCCESS"
        private const val REMOTE_FAILURE = "MIXLIST_DATA_REMOTE_FAILURE"
    }
}
