/*
 * Callback that resets the owning SimpleGameViewHolder's card when invoked.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

internal class TitleResetLambda(private val owner: SimpleGameViewHolder) : () -> Unit {
    override fun invoke() {
        owner.card.reset()
    }
}
