package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.ListHolderAdapter
import unnamed.GameRowCallback

/**
 * List item that renders coming-soon rows with ComingSoonNetflixHolder on the item_coming_soon layout.
 */
class ComingSoonItem : ListHolderAdapter(), GameRowCallback {

    override val constructor = { it: View -> ComingSoonNetflixHolder(it) }

    override val layout: Int = R.layout.item_coming_soon

    // The row's position and title go to the game holders for their impressions
    override fun onBind(position: Int) {
        nestedPosition = position
    }

    override fun onTitle(title: String) {
        rowTitle = title
    }
}
