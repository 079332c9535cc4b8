/*
 * Builds GameWithCampaignData by passing the game, the optional campaign and each live-ops event
 * to their own mappers; a null campaign stays null.
 */
package unnamed

internal class GameWithCampaignMapper(
    private val gameDataMapper: GameEntityMapper,
    private val campaignMapper: CampaignMapper,
    private val liveOpsEventMapper: LiveOpsEventMapper,
) {
    fun map(gameWithCampaign: GameWithCampaign): GameWithCampaignData =
        GameWithCampaignData(
            gameData = gameDataMapper.map(gameWithCampaign.game),
            campaign = gameWithCampaign.campaign?.let(campaignMapper::map),
            liveOpsEvents = gameWithCampaign.liveOpsEvents.map(liveOpsEventMapper::map),
        )
}
