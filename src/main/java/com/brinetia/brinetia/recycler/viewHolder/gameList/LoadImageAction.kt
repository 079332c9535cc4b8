/*
 * Zero-argument callback that loads the game's loadingImg into the mixlist holder's card. It
 * passes GameTitleTextHolder and ClearImageAction to the loader as its two callbacks.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.util.image.ImageLoader

internal class LoadImageAction(private val game: Game, private val holder: MixlistViewHolder) :
    () -> Unit {
    override fun invoke() {
        ImageLoader.load(
            holder.card.context,
            holder.card,
            game.loadingImg,
            GameTitleTextHolder(holder),
            ClearImageAction(holder))
    }
}
