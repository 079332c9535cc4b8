package com.brinetia.mixlist.domain.usecase.mixlist.impl

import unnamed.DataRefresher
import unnamed.MixlistRepository as MixlistCache

class MixlistRefresher(
    private val cache: MixlistCache
) : DataRefresher {
    /**
     * The stored data is synced with the server when it expired, or whenever force is set.
     */
    override suspend fun refresh(force: Boolean) = cache.fetchMixlist(force)
}
