/*
 * Shows a row of large offer cards, and each onBind copies the list's games into a fixed adapter
 * and redraws it in full. Both caption views are hidden because this row shows neither.
 */
package com.brinetia.brinetia.mixlist.gamelists.listholders

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlist.GameColumnViewHolder
import com.brinetia.brinetia.mixlist.gamelists.GameList
import com.brinetia.brinetia.mixlist.gamelists.GameListManager
import com.brinetia.brinetia.mixlist.gamelists.ListHolder
import com.brinetia.brinetia.mixlist.gamelists.ListHolderAdapter
import com.brinetia.brinetia.mixlist.gamelists.gameholders.GameNetflixHolder

class LargeOfferListHolder(view: View) : ListHolder(view) {

    override val adapter = object : ListHolderAdapter() {
        override val layoutResId: Int = R.layout.item_game_card_netflix_large
        // Each card gets the bound list's id, or an empty id if no list is bound yet, plus true
        // where OfferListHolder passes false.
        override val viewHolderFactory: (View) -> GameColumnViewHolder = { GameNetflixHolder(it, mItem?.id ?: "", true) }
    }

    init {
        itemView.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        itemView.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE
        recycler.adapter = adapter
    }

    override fun onBind(item: GameList) {
        super.onBind(item)
        adapter.setAdapterItems(GameListManager.getGamesFromList(item))
        adapter.notifyDataSetChanged()
    }

}
