/*
 * Pairs an IdItem with the first game whose package id equals the item's id and that carries at
 * least one GemBoost; null otherwise, including for games without boosts.
 */
package com.brinetia.mixlist.features.mixlist.model.layout

import unnamed.BoostType
import unnamed.GameEntry
import unnamed.IdItem

internal class GemBoostMatcher(
    private val games: List<GameEntry>
) : (IdItem) -> Pair<IdItem, GameEntry>? {
    override fun invoke(idItem: IdItem): Pair<IdItem, GameEntry>? {
        return games
            .firstOrNull { it.game.packageId == idItem.id && it.boosts.any { it.type == BoostType.GemBoost } }
            ?.let { idItem to it }
    }
}
