package unnamed

/**
 * Refreshes the mixlist module's data from the server (MixlistRefresher): when it expired, or
 * always when forced; answers what the fetch came to.
 */
interface DataRefresher {
    suspend fun refresh(force: Boolean): FetchResult
}
