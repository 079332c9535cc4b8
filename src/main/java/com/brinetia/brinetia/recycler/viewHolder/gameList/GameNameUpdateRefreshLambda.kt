/*
 * Stores a received image path as the game's full image, then resets the holder's card, in that
 * order.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import com.brinetia.common.model.models.game.Game

internal class GameNameUpdateRefreshLambda(private val game: Game, private val holder: GameCardViewHolder) : (String) -> Unit {
    override fun invoke(path: String) {
        game.setFullImg(path)
        holder.card.reset()
    }
}
