/*
 * Pairs each mixlist item with the game found under its pid, keeping item order and dropping items
 * whose pid has no game.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.view.views.game.GamesView

suspend fun mapMixlistGames(
  mixlistItems: List<MixlistItem>,
  gamesById: Map<String, Game>
): List<GamesView.GameListItem> =
        mixlistItems.map { mixlistItem ->
          gamesById[mixlistItem.pid]?.let { GamesView.GameListItem(it, mixlistItem) }
        }.filterNotNull().toList()
