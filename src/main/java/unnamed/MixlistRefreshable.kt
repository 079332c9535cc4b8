package unnamed

/**
 * The mixlist's refresh from what is stored and the server (MixlistRefresher).
 */
interface MixlistRefreshable {
    suspend fun refreshMixlist()
}
