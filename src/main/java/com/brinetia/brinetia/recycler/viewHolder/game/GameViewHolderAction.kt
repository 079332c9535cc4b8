package com.brinetia.brinetia.recycler.viewHolder.game

/**
 * Runs no side effect; it only reads the holder's bound item.
 */
internal class GameViewHolderAction(private val holder: GameCardViewHolder) : () -> Unit {
    override fun invoke() {
        // The bound item is read but not used
        holder.boundItem
    }
}
