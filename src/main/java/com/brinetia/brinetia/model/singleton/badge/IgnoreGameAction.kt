package com.brinetia.brinetia.model.singleton.badge

import com.brinetia.common.model.models.game.Game

// Just have a no-op object
internal object IgnoreGameAction : (Game) -> Unit {
    /**
     * Does nothing; used where a game update callback is required but its result is not needed.
     */
    override fun invoke(game: Game) {}
}
