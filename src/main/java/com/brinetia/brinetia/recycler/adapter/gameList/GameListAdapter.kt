/*
 * Shows a list of games in one of two card layouts, picked by type: 0 gives keep-playing cards and
 * any other value gives discover cards. updateGames swaps in a new list. When there is no forced
 * update and the GameManager list for this type holds at most one id, it sends move, insert,
 * remove or change notices for that id alone. Keep-playing cards also observe achievement progress
 * and total LiveData. holderObserverRemovals keeps one undo closure per holder, so rebinding or
 * recycling detaches the earlier observers.
 */
package com.brinetia.brinetia.recycler.adapter.gameList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.recycler.viewHolder.gameList.DiscoverWeeklyHolder
import com.brinetia.brinetia.recycler.viewHolder.gameList.KeepPlayingViewHolder
import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel
import unnamed.StoreProvider
import unnamed.BindableGameHolder
import androidx.annotation.Keep

@Keep
class GameListAdapter(list: List<Game>, private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A private copy, so later changes to the caller's list do not reach the adapter until
     * updateGames replaces it.
     */
    private var games = list.toList()

    private val viewModel = ViewModelProvider(StoreProvider(0)).get(GameAchievementViewModel::class.java)

    /**
     * Maps each bound keep-playing holder to a closure that removes the two observers attached in
     * its latest onBindViewHolder.
     */
    private val holderObserverRemovals = mutableMapOf<RecyclerView.ViewHolder, () -> Unit>()

    fun updateGames(recyclerView: RecyclerView?, list: List<Game>, forceUpdate: Boolean) {
        // type picks which GameManager list supplies the ids whose rows are diffed; the ids are
        // matched against Game.packageNumber.
        val activeGames = if (type == 0) {
            GameManager.getDirtyKeepPlayingGamesList()
        } else {
            GameManager.getDirtyDiscoverGamesList()
        }

        // A forced update, or more than one active id, rebinds every row without a per-item diff.
        if (forceUpdate || activeGames.size > 1) {
            games = list.toList()
            notifyDataSetChanged()
            return
        }
        // Old index of each active id in games, or -1 when it is absent; if ids repeat, the first
        // match wins.
        val startPositions = mutableMapOf<String, Int>()
        for (anActive in activeGames) {
            var position = -1
            for ((index, g) in games.withIndex()) {
                if (g.packageNumber == anActive) {
                    position = index
                    break
                }
            }
            startPositions[anActive] = position
        }

        // The same search in the incoming list gives each id's index after the update.
        val endPositions = mutableMapOf<String, Int>()
        for (anActive in activeGames) {
            var position = -1
            for ((index, g) in list.withIndex()) {
                if (g.packageNumber == anActive) {
                    position = index
                    break
                }
            }
            endPositions[anActive] = position
        }

        // games must hold the new list before any notify call, because RecyclerView expects the
        // adapter's data to already match each notified change. With no active ids, the list is
        // replaced and nothing is notified.
        games = list.toList()
        var isAnyChanged = false
        for (id in activeGames) {
            val positionStart = startPositions[id]
            val positionEnd = endPositions[id]

            if (positionStart == null || positionEnd == null) {
                continue
            }

            if (positionStart < 0 && positionEnd < 0) {
                continue
            }

            if (positionEnd < 0) {
                notifyItemRemoved(positionStart)
                continue
            }

            if (positionStart < 0) {
                notifyItemInserted(positionEnd)
                continue
            }

            // Example: for id a, old [x, a, y] and new [a, x, y] give start 1 and end 0, so row 1
            // moves to 0, both positions are redrawn and the list scrolls to the top.
            if (positionStart == positionEnd) {
                notifyItemChanged(positionEnd)
            } else {
                notifyItemMoved(positionStart, positionEnd)
                notifyItemChanged(positionStart)
                notifyItemChanged(positionEnd)
                isAnyChanged = true
            }
        }

        // Only a move scrolls to the top; inserts, removals and in-place changes keep the scroll
        // position.
        if (isAnyChanged) {
            recyclerView?.scrollToPosition(0)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (type == 0) {
            KeepPlayingViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.keep_playing_item, viewGroup, false))
        } else {
            DiscoverWeeklyHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.discover_weekly_item, viewGroup, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val game = games[position]

        (holder as? BindableGameHolder)?.bind(game)
        if (holder is KeepPlayingViewHolder) {
            // Both LiveData come from the shared GameAchievementViewModel for this game; each
            // observer writes its value, with null as 0, and then rebinds the whole card.
            val progressLiveData = viewModel.getAchievementProgress(game)
            val maxProgressLiveData = viewModel.getAchievementTotal(game)
            // Observers from an earlier binding of this holder are removed before new ones are
            // added.
            holderObserverRemovals.remove(holder)?.invoke()
            val progressObserver = Observer<Any?> {
                holder.progress = progressLiveData.value ?: 0
                holder.bindGame(game)
            }
            val maxProgressObserver = Observer<Any?> {
                holder.maxProgress = maxProgressLiveData.value ?: 0
                holder.bindGame(game)
            }
            // The item view's context must be a LifecycleOwner or the cast throws; observation
            // ends with that owner's lifecycle or when the stored closure runs.
            progressLiveData.observe((holder.itemView.context as LifecycleOwner), progressObserver)
            maxProgressLiveData.observe((holder.itemView.context as LifecycleOwner), maxProgressObserver)
            holderObserverRemovals[holder] = {
                progressLiveData.removeObserver(progressObserver)
                maxProgressLiveData.removeObserver(maxProgressObserver)
            }
        }
    }

    override fun getItemCount() = games.count()

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Detaches this holder's observers so a recycled view no longer gets updates for its old
        // game.
        holderObserverRemovals.remove(holder)?.invoke()
        (holder as? BindableGameHolder)?.reset()
    }


    /**
     * Each time a row is attached, the holder's unbind is called; other holder types are left as
     * they are.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DiscoverWeeklyHolder) {
            holder.unbind()
        } else if (holder is KeepPlayingViewHolder) {
            holder.unbind()
        }
    }

    companion object
}
