package com.brinetia.mixlist.features.mixlist.model.layout

import unnamed.GameEntry
import unnamed.IdItem
import unnamed.MixlistEntry
import unnamed.ReferralCampaign

internal class GameReferralMatcher(
    private val games: List<GameEntry>,
    private val referralCampaigns: List<ReferralCampaign>
) : (IdItem) -> Pair<IdItem, MixlistEntry>? {
    override fun invoke(idItem: IdItem): Pair<IdItem, MixlistEntry>? {
        // A game entry wins over a referral campaign with the same id; games without a referral
        // are skipped so a campaign can still match.
        val foundItem: MixlistEntry? = games.firstOrNull { it.game.pid == idItem.value && it.referral != null }
            ?: referralCampaigns.firstOrNull { it.id == idItem.value }

        return foundItem?.let { idItem to it }
    }
}
