/*
 * Zero-argument callback that binds the captured game onto the mixlist holder again when invoked.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import com.brinetia.common.model.models.game.Game

internal class KeepPlayingRebindAction(private val game: Game,
                                       private val holder: MixlistViewHolder) :
    () -> Unit {
    override fun invoke() {
        holder.bind(game)
    }
}
