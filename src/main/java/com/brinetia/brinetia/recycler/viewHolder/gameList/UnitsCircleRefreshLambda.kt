/*
 * Callback that resets a GameCardViewHolder's card when invoked.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

internal class UnitsCircleRefreshLambda(private val holder: GameCardViewHolder) : () -> Unit {
    override fun invoke() {
        holder.card.reset()
    }
}
