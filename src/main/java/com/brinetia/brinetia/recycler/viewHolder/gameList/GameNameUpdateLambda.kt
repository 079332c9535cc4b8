/*
 * Callback that stores a received image path as the game's full image.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import com.brinetia.common.model.models.game.Game

internal class GameNameUpdateLambda(private val game: Game) : (String) -> Unit {
    override fun invoke(path: String) {
        game.setFullImg(path)
    }
}
