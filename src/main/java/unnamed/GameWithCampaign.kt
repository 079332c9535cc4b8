/*
 * Pairs a game with an optional campaign and an optional list of live-ops events. Equality and
 * hashing cover all three fields, as a data class would.
 */
package unnamed

import com.brinetia.mixlist.data.local.entity.data.Campaign
import com.brinetia.mixlist.data.local.entity.data.Game

class GameWithCampaign(
    val game: Game,
    val campaign: Campaign?,
    liveOpsEvents: ArrayList<*>?
) {
    /**
     * Exposed as a read-only List; the given ArrayList reference is kept, so equality compares its
     * elements in order.
     */
    val liveOpsEvents: List<*>? = liveOpsEvents

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameWithCampaign) return false

        if (game != other.game) return false
        if (campaign != other.campaign) return false
        if (liveOpsEvents != other.liveOpsEvents) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the data-class style 31-multiplier scheme; a null campaign or event list adds 0 at
        // its step.
        var result = game.hashCode()
        result = 31 * result + (campaign?.hashCode() ?: 0)
        result = 31 * result + (liveOpsEvents?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GameWithCampaign(game=$game, campaign=$campaign, liveOpsEvent=$liveOpsEvents)"
    }
}
