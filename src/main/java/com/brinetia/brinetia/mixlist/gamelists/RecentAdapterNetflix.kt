/*
 * Shows the given games with the item_recently_played_netflix layout and builds each row's holder
 * through the RecentlyPlayedNetflixHolder constructor.
 */
package com.brinetia.brinetia.mixlist.gamelists

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.mixlist.gamelists.gameholders.RecentlyPlayedNetflixHolder
import com.brinetia.brinetia.views.recyclerviews.BrinetiaAdapter

class RecentAdapterNetflix(gameList: List<Game>):
    BrinetiaAdapter<Game, RecentlyPlayedNetflixHolder>(gameList) {
    override val layoutResId: Int get() {
        return R.layout.item_recently_played_netflix
    }

    override val viewHolderFactory: (View) -> RecentlyPlayedNetflixHolder get() {
        // The constructor reference serves as the base adapter's function from View to holder.
        return ::RecentlyPlayedNetflixHolder
    }
}
