/*
 * Shows a game list as a row of large cards: the init block hides two header texts and attaches
 * this holder's own nested adapter to the inherited recycler, and each bind refills that adapter
 * with the games GameListManager returns for the list.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.recycler.adapter.abstracts.ListHolderAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.ListHolder

class LargeOfferListHolder(view: View) : ListHolder(view) {
    override val adapter: ListHolderAdapter =
        object : ListHolderAdapter() {
            override val layout: Int = R.layout.item_game_card_netflix_large

            // Children read mItem when each one is built, not when the adapter is made, and get
            // true where OfferListHolder passes false.
            override val constructor: (View) -> GameNetflixHolder = {
                GameNetflixHolder(it, mItem?.id ?: "", true)
            }
        }

    init {
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        view.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE
        recycler.adapter = adapter
    }

    override fun onBind(item: GameList) {
        super.onBind(item)
        adapter.setAdapterItems(GameListManager.getGamesFromList(item))
        // Notifies a full data change because the whole item list has just been replaced.
        adapter.notifyDataSetChanged()
    }
}
