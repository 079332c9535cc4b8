/*
 * Pairs an IdItem with a game of the same package id that has a referral, or else with the
 * referral campaign whose event id equals the item's id; null when neither exists.
 */
package com.brinetia.mixlist.features.mixlist.model.layout

import unnamed.GameEntry
import unnamed.IdItem
import kotlin.Any
import com.brinetia.mixlist.data.local.entity.data.ReferralCampaign

internal class GameReferralMatcher(
    private val games: List<GameEntry>,
    private val referralCampaigns: List<ReferralCampaign>
) : (IdItem) -> Pair<IdItem, Any>? {
    override fun invoke(idItem: IdItem): Pair<IdItem, Any>? {
        // Games are searched first, so a game with a referral wins over a campaign that shares its
        // id.
        val foundItem: Any? = games.firstOrNull { it.game.packageId == idItem.id && it.referral != null }
            ?: referralCampaigns.firstOrNull { it.eventId == idItem.id }

        return foundItem?.let { idItem to it }
    }
}
