/*
 * Downloads mixlist data when the cached copy has expired or a refresh is forced, and turns the
 * remote outcome into a MixlistResult. Calls made while another is running get Busy straight away,
 * and the mutex is released in finally whatever happens. Only a successful download with non-null
 * data calls markSent on the local source.
 */
package com.brinetia.mixlistload.data.repository

import kotlinx.coroutines.sync.Mutex
import unnamed.Analytics2
import unnamed.EmptyBodyException
import unnamed.ExpiryChecker
import unnamed.ExpiryTime
import unnamed.LocalDataSource
import unnamed.Logger
import unnamed.MixlistResult
import unnamed.RemoteResult
import unnamed.RemoteSource
import unnamed.SuspendableAction

class MixlistRepository(
    private val remoteSource: RemoteSource,
    private val dataSource: LocalDataSource,
    private val expiryChecker: ExpiryChecker,
    private val analytics: Analytics2
) : SuspendableAction {

    // Guards against running more than one download at a time
    private val mutex = Mutex()

    override suspend fun execute(forceRefresh: Boolean): MixlistResult {
        if (mutex.isLocked) {
            Logger.info("Request to downloading data already executing - ignoring", null)
            return MixlistResult.Busy
        }

        mutex.lock()
        // The expiry check runs first even when forceRefresh is true; forceRefresh only overrides
        // its answer.
        val vm = try { if (isDataExpired() || forceRefresh) {
            Logger.info("Mixlist Data expired - fetching new data from server", null)
            when (val result = remoteSource.load()) {
                // Loading is not a final outcome, so it is reported as a failure.
                RemoteResult.Loading -> MixlistResult.Failure(IllegalStateException("Loading is invalid"))
                is RemoteResult.Success -> handleRemoteSuccess(result)
                is RemoteResult.Error -> {
                    Logger.error(message = "Failed to download Mixlist data", error = result.error)
                    // The error's fields go along as event parameters through toMap.
                    analytics.logEvent(
                        "MIXLIST_DATA_REMOTE_FAILURE",
                        result.error.toMap()
                    )
                    MixlistResult.Failure(result.error)
                }
            }
        } else {
            Logger.info("Mixlist data valid until ${ExpiryTime.format(dataSource.getExpiry())} - not requesting new data", null)
            analytics.logEvent("MIXLIST_DATA_CACHE_HIT")
            MixlistResult.Done
        } } finally {
            mutex.unlock()
        }

        // The result is computed inside the try, so it is returned after the lock is already free.
        return vm

    }

    private suspend fun isDataExpired() = expiryChecker.isExpired(dataSource.getExpiry())

    private suspend fun handleRemoteSuccess(success: RemoteResult.Success): MixlistResult {

        val data = success.data
        // Logged before the null check, so an empty body still counts as a remote success here.
        analytics.logEvent("MIXLIST_DATA_REMOTE_SUCCESS")

        if (data == null) {
            // markSent is not called, so the stored expiry is left as it was.
            return MixlistResult.Failure(EmptyBodyException())
        }

        dataSource.markSent()

        return MixlistResult.Done
    }
}
