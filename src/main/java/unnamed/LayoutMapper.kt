package unnamed

import com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent
import com.brinetia.mixlist.features.mixlist.model.layout.MixlistItem
import kotlinx.collections.immutable.toImmutableList

/**
 * Turns the stored rows of a mixlist into what the screen draws: each game with its boosts (its
 * live-ops events, then its running campaign) and the referral campaign of one of its events, and
 * the layout items, the boosted, keep-playing and navigation ones apart from the others.
 */
class LayoutMapper {
    fun map(stored: MixlistLayoutSource.Stored): MixlistState {
        val games = stored.games.map { entry ->
            val events = entry.liveOpsEvents.orEmpty().filterIsInstance<LiveOpsEvent>()
            GameEntry(
                game = entry.game,
                boosts = events.map { GameBoost(BoostType.GemBoost, it, null) } +
                        listOfNotNull(entry.campaign?.let { GameBoost(BoostType.PaidBoost, null, it) }),
                referral = stored.referralCampaigns.firstOrNull { campaign -> events.any { it.eventId == campaign.eventId } },
                source = entry
            )
        }
        val items = stored.items.sortedBy { it.position }.map { item ->
            MixlistItem(
                id = item.id,
                type = item.type,
                tag = item.tag,
                measurement = item.measurement,
                title = item.listTitle,
                itemIds = item.itemIds.filterIsInstance<IdItem>(),
                unlock = item.unlock ?: 0L
            )
        }
        fun ofType(type: MixlistLayoutType) = items.filter { it.resolveType() == type }.toImmutableList()
        val apart = setOf(MixlistLayoutType.Boosted, MixlistLayoutType.KeepPlaying, MixlistLayoutType.Navigation)
        return MixlistState(
            items = items.filter { it.resolveType() !in apart }.toImmutableList(),
            boostedItems = ofType(MixlistLayoutType.Boosted),
            keepPlayingItems = ofType(MixlistLayoutType.KeepPlaying),
            navigationItems = ofType(MixlistLayoutType.Navigation),
            allowedIds = stored.metadata?.artifactGuid ?: "",
            games = games.toImmutableList(),
            referralCampaigns = stored.referralCampaigns.toImmutableList(),
            navigation = stored.navigation.toImmutableList(),
            dialogs = stored.dialogs
        )
    }
}
