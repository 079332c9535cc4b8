/*
 * Restores the boost card's elevation once its single image load finishes.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

internal class BoostShrinkResetAction(
  private val holder: BoostGameCardViewHolder
) : () -> Unit {
  override fun invoke() {
    holder.card.elevate()
  }
}
