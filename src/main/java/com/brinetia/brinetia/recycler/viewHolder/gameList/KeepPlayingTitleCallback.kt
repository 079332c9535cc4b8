/*
 * Receives an image URL, stores it as the game's fullImg, then tells the holder's card its image
 * has loaded.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import com.brinetia.common.model.models.game.Game

internal class KeepPlayingTitleCallback(private val game: Game,
                                        private val holder: MixlistViewHolder) :
    Function1<String, Unit> {
    override fun invoke(url: String) {
        game.fullImg = url
        holder.card.onImageLoaded()
    }
}
