/*
 * Callback that resets the owning GameCardViewHolder's card when invoked.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

internal class UnitsCircleResetLambda(private val owner: GameCardViewHolder) : () -> Unit {
    override fun invoke() {
        owner.card.reset()
    }
}
