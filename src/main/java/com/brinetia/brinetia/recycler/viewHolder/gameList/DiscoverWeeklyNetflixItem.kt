/*
 * List item that builds NetflixGameHolder views through NetflixHolderFactory from the
 * item_discover_weekly_netflix layout.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.brinetia.R
import unnamed.ListItem

class DiscoverWeeklyNetflixItem : ListItem() {
    override fun getViewCreator(): Function1<View, NetflixGameHolder> {
        return NetflixHolderFactory
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_discover_weekly_netflix
    }
}
