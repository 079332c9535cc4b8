package com.brinetia.brinetia.model.singleton.game

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem

/**
 * Writes the pinned game's mixlist item to the local store.
 */
internal class GameItemInsert(private val game: Game) {
    /**
     * Upsert keeps it idempotent: opening the same pinned game twice replaces the item instead of
     * duplicating it.
     */
    suspend operator fun invoke() {
        GameManager.dataSource.mixlistDao.insertOrReplaceItem(MixlistItem.fromGame(game))
    }
}
