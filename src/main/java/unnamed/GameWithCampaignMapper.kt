/*
 * Maps a GameWithCampaign into a GameWithCampaignModel. The game goes through gameMapper and live
 * ops events through liveOpsMapper, with a null event list passed on as empty. The campaign is
 * copied field by field into a CampaignModel only when present, so a null campaign stays null.
 */
package unnamed

class GameWithCampaignMapper (
    private val gameMapper: GameEntityMapper,
    private val campaignMapper: CampaignEntityMapper,
    private val liveOpsMapper: LiveOpsEventMapper
    ) {
    fun toDomain(gameWithCampaign: GameWithCampaign): GameWithCampaignModel {
        return GameWithCampaignModel(
            game = gameMapper.toDomain(gameWithCampaign.game),
            campaign = gameWithCampaign.campaign?.let {
                // Built inline from the campaign's own fields rather than through a mapper call.
                CampaignModel(
                    id = it.id,
                    imageUrl = it.imageUrl,
                    title = it.title,
                    description = it.description,
                    ctaText = it.ctaText,
                    ctaType = it.ctaType,
                    endsAt = it.endsAt,
                    endsAtFormatted = it.endsAtFormatted,
                    brand = it.brand
                )
            },
            liveOpsEvents = liveOpsMapper.toDomainList(gameWithCampaign.liveOpsEvents ?: emptyList())
        )
    }
}
