/*
 * Deferred action that loads the game's display image into a SimpleGameViewHolder's card. It
 * passes GameNameTextProviderAlt for text and TitleRefreshLambda, which resets the card, as
 * callback.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.util.image.ImageLoader

internal class GameImageTitleLambda(private val owner: SimpleGameViewHolder, private val game: Game) : () -> Unit {
    override fun invoke() {
        ImageLoader.load(
            owner.card.context,
            owner.card,
            game.displayImage,
            GameNameTextProviderAlt(owner),
            TitleRefreshLambda(owner)
        )
    }
}
