package unnamed

/**
 * Fetches the mixlist from the server into the module's storage (MixlistRepositoryImpl): when the
 * stored data expired, or when forced.
 */
interface MixlistRepository {
    suspend fun fetchMixlist(forced: Boolean): FetchResult
}
