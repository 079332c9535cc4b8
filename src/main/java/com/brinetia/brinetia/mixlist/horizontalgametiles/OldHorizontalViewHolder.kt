/*
 * Horizontal tile binding contract; reset does nothing unless overridden.
 */
package com.brinetia.brinetia.mixlist.horizontalgametiles

import com.brinetia.brinetia.game.Game

interface OldHorizontalViewHolder {
    fun onBind(game: Game, location: Int, itemCount: Int)
    fun reset() {}
}
