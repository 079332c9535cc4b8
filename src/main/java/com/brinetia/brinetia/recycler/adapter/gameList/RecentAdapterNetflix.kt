/*
 * Supplies BrinetiaAdapter with the item layout and a factory that wraps each inflated view in a
 * RecentlyPlayedNetflixHolder; nothing else is overridden, so holding the games and binding stay
 * with the base class.
 */
package com.brinetia.brinetia.recycler.adapter.gameList

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.BrinetiaAdapter
import com.brinetia.brinetia.recycler.viewHolder.gameList.RecentlyPlayedNetflixHolder

class RecentAdapterNetflix(list: List<Game>) : BrinetiaAdapter<Game, RecentlyPlayedNetflixHolder>(list) {

    override val layout: Int = R.layout.item_recently_played_netflix

    override val constructor: (v: View) -> RecentlyPlayedNetflixHolder = { view -> RecentlyPlayedNetflixHolder(view) }

}
