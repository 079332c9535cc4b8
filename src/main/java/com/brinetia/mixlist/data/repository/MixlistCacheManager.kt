/*
 * Clears Mixlist caches for CacheController and logs an analytics event before each clear.
 * Installed apps have their own cache, which only clearInstalledApps empties.
 */
package com.brinetia.mixlist.data.repository

import unnamed.Analytics
import unnamed.CacheController
import unnamed.ExpiringCache
import unnamed.MixlistStore

class MixlistCacheManager(
    private val store: MixlistStore,
    private val layoutCache: ExpiringCache,
    private val dataCache: ExpiringCache,
    private val installedAppsCache: ExpiringCache,
    private val logger: Analytics
) : CacheController {
    override suspend fun clearLayoutCache() {
        Analytics.log(logger, "MIXLIST_LAYOUT_CLEAR")
        layoutCache.clear()
        dataCache.clear()
        store.clearLayout()
    }

    /**
     * Like clearLayoutCache, this empties both the layout and data caches; only the store call
     * differs.
     */
    override suspend fun clearDataCache() {
        Analytics.log(logger, "MIXLIST_DATA_CACHE_CLEAR")
        layoutCache.clear()
        dataCache.clear()
        store.clearData()
    }

    override suspend fun clearInstalledApps() {
        Analytics.log(logger, "MIXLIST_INSTALLED_APPS")
        installedAppsCache.clear()
    }
}
