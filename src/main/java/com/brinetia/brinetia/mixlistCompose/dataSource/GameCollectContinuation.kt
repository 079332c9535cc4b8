package com.brinetia.brinetia.mixlistCompose.dataSource

import com.brinetia.common.model.models.game.Game

/**
 * Each game is handled on its own, so one game that fails to insert does not stop the rest.
 */
suspend fun collectGames(dao: GameDao, games: List<Game>) {
  for (item in games) {
    // insert yields -1 when no row was inserted
    if (dao.insert(item) == -1L) {
      // When the insert adds no row, the stored game is updated in place.
      dao.update(item)
    }
  }
}
