package unnamed

import com.brinetia.mixlist.data.local.entity.data.Campaign
import com.brinetia.mixlist.data.local.entity.data.Game
import com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign

/**
 * A game of the mixlist as its cards show it: the stored game, its boosts (its running campaign
 * and the live-ops events it takes part in) and the referral campaign of one of those events.
 */
data class GameEntry(
    val game: Game,
    val boosts: List<GameBoost>,
    val referral: ReferralCampaign?,
    val source: GameWithCampaign
) {
    /** The boost a card shows first: a live-ops event before a campaign. */
    val boost: GameBoost? get() = boosts.firstOrNull()
}

/** What boosts a game: a live-ops event (gem boost) or its running campaign (paid boost). */
enum class BoostType { GemBoost, PaidBoost }

class GameBoost(
    val type: BoostType,
    val event: LiveOpsEvent?,
    val campaign: Campaign?
) {
    /** When the boost ends, in epoch milliseconds. */
    val expiresAt: Long get() = event?.end ?: campaign?.endTimestamp ?: 0L

    /** The boost's text: the event's, or the campaign's title. */
    val text: String get() = event?.text ?: campaign?.campTitle ?: ""
}
