/*
 * RecyclerView adapter over a paginated Game list. It shows a horizontal loader row for items
 * whose isLoader() is true and a GameBadgeHolder for every other item. addGames appends a page and
 * notifies only the inserted range, while clearItems empties the list and redraws everything.
 */
package com.brinetia.brinetia.badges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter

class GameBadgesAdapter(
) : PaginatedAdapter<Game>(R.attr.colorPrimary) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADER_TYPE -> onCreateLoaderHorizontal(parent)
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_game_badges,
                    parent,
                    false
                )
                GameBadgeHolder(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (viewHolder) {
            is LoaderHolder -> {
                viewHolder.onBind()
            }
            is GameBadgeHolder -> {
                viewHolder.onBind(mItems[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Because of getOrNull, a position out of range maps to GAME_TYPE, just like any
        // non-loader item.
        return when (mItems.getOrNull(position)?.isLoader()) {
            true -> LOADER_TYPE
            else -> GAME_TYPE
        }
    }

    /**
     * With 5 items and 3 new games, oldSize is 5 and the inserted range is (5, 3). On an empty
     * list the first branch gives (0, 3).
     */
    fun addGames(games: List<Game>) {
        if (mItems.isEmpty()) {
            mItems.addAll(games)
            notifyItemRangeInserted(0, mItems.size)
        } else {
            val oldSize = mItems.size
            games.forEach {
                mItems.add(it)
            }
            notifyItemRangeInserted(oldSize, mItems.size - oldSize)

        }
    }

    fun clearItems() {
        mItems.clear()
        notifyDataSetChanged()
    }



    companion object {
        private const val GAME_TYPE = 0
        private const val LOADER_TYPE = 1
    }
}
