/*
 * Zero-argument callback that calls onImageLoaded on the mixlist holder's card.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

internal class ClearImageAction(private val holder: MixlistViewHolder) : () -> Unit {
    override fun invoke() {
        holder.card.onImageLoaded()
    }
}
