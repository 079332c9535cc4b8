package com.brinetia.brinetia.model.singleton.game

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem

/**
 * Writes the pinned game's mixlist item to the local store.
 */
internal class GameItemUpdate(private val game: Game) {
    suspend operator fun invoke() {
        // Upsert replaces any stored item for this game, so repeated updates do not accumulate
        // rows.
        GameManager.dataSource.mixlistDao.insertOrReplaceItem(MixlistItem.fromGame(game))
    }
}
