package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The mixlist module's reads of the game table with each game's running campaign (GameCampaignDao).
 */
interface GameCampaignQueries {
    fun observeGamesWithCampaigns(): Flow<List<GameWithCampaign>>

    /** The game of that package id, or null. */
    suspend fun getGameByPackageId(packageId: String): GameWithCampaign?
}
