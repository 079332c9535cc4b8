/*
 * Contract for tiles that HorizontalAdapter binds with a game and resets on detach.
 */
package com.brinetia.shared.mixlist.horizontalgametiles

import com.brinetia.shared.game.Game

interface HorizontalViewHolder {
    fun onBind(game: Game, location: Int, itemCount: Int)
    fun reset()
}
