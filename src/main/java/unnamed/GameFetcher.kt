package unnamed

/**
 * Fetches one game's latest info for the host (GameApi.fetchGame; MixlistRefresher).
 */
interface GameFetcher {
    suspend fun fetch(packageId: String)
}
