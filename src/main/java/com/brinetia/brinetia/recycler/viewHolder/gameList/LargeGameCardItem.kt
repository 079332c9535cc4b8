/*
 * Pairs the large card layout with a factory building large holders, both tied to one
 * GameListSource.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.brinetia.R
import unnamed.BaseCardItem
import unnamed.GameListSource

class LargeGameCardItem(source: GameListSource): BaseCardItem() {
  override val layoutRes: Int = R.layout.item_game_card_netflix_large
  override val holderFactory: (View) -> NetflixGameCardViewHolder = LargeCardHolderFactory(source)
}
