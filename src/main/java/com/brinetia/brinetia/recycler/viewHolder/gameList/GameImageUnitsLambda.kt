/*
 * Deferred action that loads the game's display image into a GameCardViewHolder's card. It passes
 * GameNameTextProvider for text and UnitsCircleRefreshLambda, which resets the card, as callback.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.util.image.ImageLoader

internal class GameImageUnitsLambda(private val game: Game, private val owner: GameCardViewHolder) : () -> Unit {
    override fun invoke() {
        ImageLoader.load(
            owner.card.context,
            owner.card,
            game.displayImage,
            GameNameTextProvider(owner),
            UnitsCircleRefreshLambda(owner)
        )
    }
}
