/*
 * Pairs an IdItem with the first game whose package id equals the item's id, or gives null when no
 * game does, so mapNotNull drops that id.
 */
package com.brinetia.mixlist.features.mixlist.model.layout

import unnamed.GameEntry
import unnamed.IdItem

internal class GameIdMatcher(private val games: List<GameEntry>) : (IdItem) -> Pair<IdItem, GameEntry>? {
    override fun invoke(idItem: IdItem): Pair<IdItem, GameEntry>? {
        return games.firstOrNull { it.game.packageId == idItem.id }?.let { idItem to it }
    }
}
