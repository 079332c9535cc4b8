/*
 * Contract for holders binding a game with its position and item count.
 */
package com.brinetia.brinetia.recycler.viewHolder.interfaces

import com.brinetia.common.model.models.game.Game

interface OldHorizontalViewHolder {

    fun onBind(game: Game, location: Int, itemCount: Int): Unit

    fun reset() {}
}
