/*
 * Callback that resets a SimpleGameViewHolder's card when invoked.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

internal class TitleRefreshLambda(private val holder: SimpleGameViewHolder) : () -> Unit {
    override fun invoke() {
        holder.card.reset()
    }
}
