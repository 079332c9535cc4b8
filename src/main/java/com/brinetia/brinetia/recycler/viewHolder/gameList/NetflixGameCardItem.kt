/*
 * Pairs the standard card layout with a factory building two-column holders from one
 * GameListHolder.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.brinetia.R
import unnamed.BaseCardItem
import unnamed.GameListHolder

class NetflixGameCardItem(source: GameListHolder): BaseCardItem() {
  override val layoutRes: Int = R.layout.item_game_card_netflix
  override val holderFactory: (View) -> NetflixGameCardViewHolder = NetflixCardHolderFactory(source)
}
