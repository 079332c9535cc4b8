package com.brinetia.mixlist.domain.usecase.mixlist.impl

import unnamed.MixlistCache
import unnamed.MixlistRefreshable

class MixlistRefresher(
    private val cache: MixlistCache
) : MixlistRefreshable {
    /**
     * Storage is loaded before syncing, so the sync works from the persisted data.
     */
    override suspend fun refreshMixlist() {
        cache.loadFromStorage()
        cache.sync()
    }
}
