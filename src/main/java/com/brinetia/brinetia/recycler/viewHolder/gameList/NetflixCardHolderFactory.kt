/*
 * Builds standard two-column card holders, naming each after the source model's id, or an empty
 * name when it is null.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import unnamed.GameListHolder
import unnamed.GameListModel

internal class NetflixCardHolderFactory(
  private val source: GameListHolder
) : (View) -> NetflixGameCardViewHolder {
  override fun invoke(view: View): NetflixGameCardViewHolder {
    return NetflixGameCardViewHolder((source.model as GameListModel?)?.id ?: "", view, false)
  }
}
