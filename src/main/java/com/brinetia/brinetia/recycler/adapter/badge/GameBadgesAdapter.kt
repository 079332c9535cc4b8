/*
 * Feeds a RecyclerView with game badges that arrive in batches, appending each batch to the
 * inherited item list and telling the view only about the newly inserted range. Items flagged as
 * loaders are shown with a horizontal loader holder, and every other item is inflated from the
 * badge layout and bound to its game.
 */
package com.brinetia.brinetia.recycler.adapter.badge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.badge.GameBadgeHolder

class GameBadgesAdapter : PaginatedAdapter<Game>(R.attr.colorPrimary) {

    /**
     * Both branches notify just the added range. For example, with 10 items already shown and 5
     * added, offset is 10 and the range is (10, 5). On an empty list the range starts at 0 and
     * covers the whole list.
     */
    fun addGames(games: List<Game>) {
        if (mItems.isEmpty()) {
            mItems.addAll(games)

            notifyItemRangeInserted(0, mItems.size)
        } else {
            val offset = mItems.size
            mItems.addAll(games)

            notifyItemRangeInserted(offset, mItems.size - offset)
        }
    }

    fun clearItems() {
        mItems.clear()
        // Every row is gone, so the whole data set is reported as changed rather than a range.
        notifyDataSetChanged()
    }

    // View type 1 is the loader, 0 a badge
    override fun getItemViewType(position: Int): Int {
        // getOrNull means a position outside the list falls back to the badge type instead of
        // throwing.
        val item = mItems.getOrNull(position)
        return if (item?.isLoader == true) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A holder of any other type is left unbound.
        if (viewHolder is LoaderHolder) {
            viewHolder.onBind()
        } else if (viewHolder is GameBadgeHolder) {
            viewHolder.onBind(mItems[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            viewHolder = onCreateLoaderHorizontal(parent)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_game_badges, parent, false
            )
            viewHolder = GameBadgeHolder(view)
        }
        return viewHolder
    }

    companion object
}
