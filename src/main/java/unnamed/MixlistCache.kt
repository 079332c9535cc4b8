package unnamed

import com.brinetia.mixlist.AppKoin

/**
 * The module's stored mixlist and its sync with the server (MixlistRefresher): loadFromStorage
 * reads whether the last download was stored in the current form, and sync downloads when the data
 * expired, when [forced], or when nothing of the current form is stored; [result] is what the last
 * sync came to. [clear] empties the stored tables (MixlistCacheExpiryChecker, once the cache
 * expired).
 */
class MixlistCache {
    private val repository by lazy { AppKoin.getScope().get<MixlistRepository>() }
    private val dataStore by lazy { AppKoin.getScope().get<MixlistDataStore>() }
    private val cleaner by lazy { AppKoin.getScope().get<DatabaseCleaner>() }
    private var stored = false

    var forced = false

    var result: FetchResult = FetchResult.Loading
        private set

    suspend fun loadFromStorage() {
        stored = dataStore.hasCurrent()
    }

    suspend fun sync() {
        result = repository.fetchMixlist(forced || !stored)
    }

    suspend fun clear() = cleaner.runInTransaction()
}
