/*
 * A category row holder that shows a horizontal game list. It creates its adapter only on the
 * first bind and sets up scroll-to-end paging through LoadMoreAction on every bind. The
 * initialized flag stops the adapter from being rebuilt on rebinds. LoadMoreAction reads and sets
 * requested to block duplicate page loads.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.gameList.NetflixGameListAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.CategoryRowHolder
import unnamed.GameListModel
import unnamed.GameRowCallback
import androidx.annotation.Keep

@Keep
class HorizontalGameListViewHolder(view: View) : CategoryRowHolder(view) {
    var adapter: NetflixGameListAdapter? = null
    var initialized: Boolean = false
    var requested: Boolean = false

    init {
        // Both header labels are hidden once, at construction, for every row of this type.
        view.findViewById<View>(R.id.made_for_text).setVisibility(View.GONE)
        view.findViewById<View>(R.id.new_playlist_text).setVisibility(View.GONE)
    }

    override fun bind(item: GameListModel) {
        if(!initialized) {
            initialized = true
            adapter = NetflixGameListAdapter(item).also {
                recyclerView.adapter = it
            }
        }
        super.bind(item)
        recyclerView.getMoreItems = LoadMoreAction(this, item)
    }

    /**
     * The adapter also serves as the row callback, and it is null until the first bind.
     */
    override fun getCallback(): GameRowCallback? {
        return adapter
    }
}
