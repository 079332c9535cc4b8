package com.brinetia.mixlist.domain.usecase.mixlist.impl

import unnamed.DataRefresher
import unnamed.FetchResult
import unnamed.GameFetcher
import unnamed.MixlistCache
import unnamed.MixlistRefreshable

class MixlistRefresher(
    private val cache: MixlistCache
) : MixlistRefreshable, DataRefresher, GameFetcher {
    /**
     * Storage is loaded before syncing, so the sync works from the persisted data.
     */
    override suspend fun refreshMixlist() {
        cache.loadFromStorage()
        cache.sync()
    }

    /**
     * [refreshMixlist], downloading even while the stored data is still valid when [force] is set;
     * answers what the sync came to.
     */
    override suspend fun refresh(force: Boolean): FetchResult {
        cache.forced = force
        refreshMixlist()
        return cache.result
    }

    /** The server answers the whole mixlist, this game's info included. */
    override suspend fun fetch(packageId: String) {
        refresh(true)
    }
}
