/*
 * Restores the card image's elevation once its image load finishes.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

internal class ShrinkResetAction(
  private val holder: NetflixGameCardViewHolder
) : () -> Unit {
  override fun invoke() {
    holder.image.elevate()
  }

}
