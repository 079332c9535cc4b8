/*
 * Shows the keep-playing GameList as a horizontal paginated RecyclerView row, and fills the base
 * adapter's items from GameListManager when it is constructed. New installs arrive through addAll,
 * which lets GameListManager pick the games that are actually new before appending them.
 * notifyKeepPlaying reloads the items from the list, turns its dirty pids into item notifications
 * and then clears them. Impression tracking starts when the adapter is attached, and a holder's
 * pending impression is dropped when that holder is recycled.
 */
package com.brinetia.brinetia.mixlist.gamelists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.impressions.ImpressionTracker
import com.brinetia.brinetia.mixlist.gamelists.gameholders.KeepPlayingNetflixHolder
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter

class KeepPlayingAdapter(
    val list: GameList
) : PaginatedAdapter<Game>(R.attr.colorBackground), NestableAdapter {
    override var nestedPosition: Int? = null
    /**
     * Alias for the base class's mItems, so changes made here are what PaginatedAdapter displays.
     */
    private val pages: MutableList<Game> get() = mItems

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ImpressionTracker.startTracking(recyclerView)
    }

    override fun getItemViewType(position: Int): Int {
        // A position out of range falls back to GAME_TYPE instead of throwing.
        val item = pages.getOrNull(position)
        return if (item?.isLoader() == true) LOADER_TYPE else GAME_TYPE
    }

    init {
        val games = GameListManager.getGamesFromList(list)
        pages.addAll(games)
    }

    fun addAll(games: List<Game>) {
        val added = GameListManager.addInstalls(games)
        pages.addAll(added)
        // New items go at the tail: with 5 pages and 2 added games this notifies the range
        // starting at 5 with count 2.
        notifyItemRangeInserted(pages.size - added.size, added.size)
    }

    /**
     * Old positions are read from the current pages before they are reloaded, so this must run
     * before anything else refreshes pages from the list.
     */
    fun notifyKeepPlaying() {
        val pidsDirty = list.getDirty()
        // Positions of each dirty pid before and after the reload, -1 when absent
        val oldPositionMap = mutableMapOf<String, Int?>()
        pidsDirty.forEach { pid ->
            oldPositionMap[pid] = pages.indexOfFirst {
                it.packageNumber == pid
            }
        }

        // indexOfFirst gives -1 for a pid no longer in the list. The value is null only when the
        // list returns no pids at all, and such entries are skipped below.
        val newPositionMap = mutableMapOf<String, Int?>()
        pidsDirty.forEach { pid ->
            newPositionMap[pid] = list.getPids()?.indexOfFirst {
                it == pid
            }
        }
        pages.clear()
        pages.addAll(GameListManager.getGamesFromList(list))

        // With more than one dirty pid, the whole row is rebound instead of sending notifications
        // item by item.
        if (pidsDirty.size > 1) {
            notifyDataSetChanged()
            list.clearDirty()
            return
        }

        pidsDirty.forEach {
            val oldPosition = oldPositionMap[it] ?: return@forEach
            val newPosition = newPositionMap[it] ?: return@forEach
            // For example, a pid moving from 3 to 0 notifies a move from 3 to 0 and then changes
            // at 3 and 0. A pid absent before and now at 0 notifies an insert at 0.
            if (oldPosition < 0 && newPosition < 0) return@forEach
            if (oldPosition < 0) notifyItemInserted(newPosition)
            else {
                if(oldPosition != newPosition) {
                    notifyItemMoved(oldPosition, newPosition)
                    notifyItemChanged(oldPosition)
                }
                notifyItemChanged(newPosition)
            }
        }
        // Dirty pids are cleared only after notifying, so the next call sees only later changes.
        list.clearDirty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than the loader gets the keep-playing card layout.
        return if(viewType != LOADER_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_keep_playing_netflix, parent, false)
            KeepPlayingNetflixHolder(view)
        } else {
            onCreateLoaderHorizontal(parent)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        ImpressionTracker.removePendingImpression(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is LoaderHolder){
            (holder as LoaderHolder).onBind()
        } else if (holder is KeepPlayingNetflixHolder) {
            holder.apply {
                // The adapter's nestedPosition is handed to the holder before onBind runs.
                nestedPosition = this@KeepPlayingAdapter.nestedPosition
            }.onBind(pages[position])
        }
    }

    companion object {
        private const val GAME_TYPE = 0
        private const val LOADER_TYPE = 1
    }
}
