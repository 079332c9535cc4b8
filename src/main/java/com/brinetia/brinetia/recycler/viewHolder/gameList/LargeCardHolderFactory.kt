/*
 * Builds large card holders (isLarge true), naming each after the source model's id, or an empty
 * name when the model is null.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import unnamed.GameListModel
import unnamed.GameListSource

internal class LargeCardHolderFactory(
  private val source: GameListSource
) : (View) -> NetflixGameCardViewHolder {
  override fun invoke(view: View): NetflixGameCardViewHolder {
    return NetflixGameCardViewHolder((source.model as GameListModel?)?.id ?: "", view, true)
  }
}
