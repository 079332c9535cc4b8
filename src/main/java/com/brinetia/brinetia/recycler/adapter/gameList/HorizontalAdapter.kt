/*
 * Binds a fixed list of Game items to horizontal rows, all drawn with one holder kind chosen by
 * the constructor's viewType rather than per position. Keep-playing holders also observe progress
 * and max LiveData from a KeepPlayingViewModel held in KeepPlayingAdapter's shared ViewModelStore,
 * so this adapter and every KeepPlayingAdapter get the same view model instance. Each binding
 * stores a removal lambda for its holder, run before the holder is rebound and when it is
 * recycled, so a holder never keeps observers for a game it no longer shows. replaceAll swaps the
 * list and picks notifications from GameManager's dirty ids.
 */
package com.brinetia.brinetia.recycler.adapter.gameList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.recycler.viewHolder.gameList.DiscoverWeeklyHolder
import com.brinetia.brinetia.recycler.viewHolder.gameList.KeepPlayingHolder
import com.brinetia.brinetia.recycler.viewHolder.interfaces.OldHorizontalViewHolder
import com.brinetia.brinetia.viewModel.viewModels.game.KeepPlayingViewModel
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class HorizontalAdapter(items: List<Game>, private val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val KEEP_PLAYING_TYPE = 0
        const val DISCOVER_WEEKLY_TYPE = 1
    }

    /**
     * Own copy of the games: init copies the constructor list into it and replaceAll replaces it
     * wholesale, so later edits to a caller's list are not seen here.
     */
    private var items: MutableList<Game> = ArrayList()

    /**
     * At most one entry per KeepPlayingHolder: a lambda that detaches that holder's current
     * observers, taken out and run on rebind and on recycle.
     */
    private val holderObserverRemovals = mutableMapOf<RecyclerView.ViewHolder, () -> Unit>()

    /**
     * Resolved through KeepPlayingAdapter.viewModelStore, so the same instance comes back as long
     * as that store is not cleared.
     */
    private val keepPlayingViewModel: KeepPlayingViewModel =
        ViewModelProvider(provideViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(KeepPlayingViewModel::class.java)

    init {
        this.items.addAll(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getType(): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val game = items[position]
        if (holder is OldHorizontalViewHolder) {
            // Old-style holders also get the position and the total item count.
            holder.onBind(game, position, itemCount)
        }

        if (holder is KeepPlayingHolder) {
            // The removal lambda below captures these exact LiveData and observer objects, so
            // recycling detaches what was attached here even after items has been replaced.
            val progress = keepPlayingViewModel.getProgress(game)
            val max = keepPlayingViewModel.getMax(game)

            val context = holder.itemView.context

            // Assumes the holder's context is a LifecycleOwner; any other context throws
            // ClassCastException. Observers from an earlier binding of this holder are removed
            // before new ones are added.
            holderObserverRemovals.remove(holder)?.invoke()
            val progressObserver = Observer<Int?> { progressInt ->
                bindProgress(holder, progress, game, progressInt)
            }
            val maxObserver = Observer<Int?> { maxInt ->
                bindMax(holder, max, game, maxInt)
            }
            // If the LiveData already holds a value and the owner is at least started, the
            // observer fires at once, so bindProgress runs before this method returns.
            progress.observe(context as LifecycleOwner, progressObserver)
            max.observe(context as LifecycleOwner, maxObserver)
            holderObserverRemovals[holder] = {
                progress.removeObserver(progressObserver)
                max.removeObserver(maxObserver)
            }

        }
    }

    /**
     * The viewType argument is not consulted; this.viewType from the constructor decides, so every
     * row of one adapter uses the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: SimpleViewHolder<Game>

        if (this.viewType == KEEP_PLAYING_TYPE) {
            viewHolder = KeepPlayingHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.keep_playing_item, viewGroup, false))
        } else {
            viewHolder = DiscoverWeeklyHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.discover_weekly_item, viewGroup, false))
        }

        return viewHolder
    }


    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        // Detaching only resets old-style holders; KeepPlayingHolder observers stay attached until
        // the holder is rebound or recycled.
        if (viewHolder is OldHorizontalViewHolder) {
            (viewHolder as OldHorizontalViewHolder).reset()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Observers are detached before onRecycle so a late LiveData update cannot rebind a holder
        // that is being reused.
        holderObserverRemovals.remove(holder)?.invoke()

        if (holder is DiscoverWeeklyHolder) {
            holder.onRecycle()
        } else if (holder is KeepPlayingHolder) {
            holder.onRecycle()
        }
    }

    /**
     * Swaps in games and notifies only for ids marked dirty in GameManager; changes to other games
     * get no notification. With clear set, or more than one dirty id, the whole list is replaced
     * and fully redrawn.
     */
    fun replaceAll(recycler: RecyclerView?, games: List<Game>, clear: Boolean) {
        // The dirty list is only read here, never cleared, unlike in
        // KeepPlayingAdapter.notifyKeepPlaying.
        val dirtyGameIds = if (viewType == KEEP_PLAYING_TYPE) {
            GameManager.getDirtyKeepPlayingGamesList()
        } else {
            GameManager.getDirtyDiscoverGamesList()
        }

        if (clear || dirtyGameIds.size > 1) {
            this.items = games.toMutableList()
            notifyDataSetChanged()
            return
        }

        // Positions are looked up before items is replaced; -1 means the id is absent from that
        // list.
        val oldPositions = dirtyGameIds.associateWith { id ->
            items.indexOfFirst { game ->
                game.packageNumber == id
            }
        }

        val newPositions = dirtyGameIds.associateWith { id ->
            games.indexOfFirst{ game ->
                game.packageNumber == id
            }
        }

        this.items = games.toMutableList()

        var shouldScrollToTop = false;

        // Example: one dirty id at old index 3 and new index 0 gives notifyItemMoved(3, 0),
        // notifyItemChanged(3) and notifyItemChanged(0), then a scroll to the start; old -1 and
        // new 2 gives notifyItemInserted(2).
        for (id in dirtyGameIds) {
            val oldPos = oldPositions[id] ?: continue
            val newPos = newPositions[id] ?: continue
            when {
                oldPos < 0 && newPos < 0 -> continue // item was and still isn't in this list; do nothing
                newPos < 0 -> notifyItemRemoved(oldPos) // item was removed from the list
                oldPos < 0 -> notifyItemInserted(newPos) // item has been added to the list
                oldPos != newPos -> {
                    notifyItemMoved(oldPos, newPos)
                    notifyItemChanged(oldPos) // clear animation from old position
                    notifyItemChanged(newPos) // update new position
                    shouldScrollToTop = true
                }
                else -> notifyItemChanged(newPos) // update existing position
            }

        }

        // Scrolls to the start only when some game changed position.
        if (shouldScrollToTop) recycler?.scrollToPosition(0)
    }

    /**
     * The observed argument is not used; the current progressData value is read instead, with 0
     * when it is null, and the whole holder is rebound.
     */
    private fun bindProgress(holder: RecyclerView.ViewHolder, progressData: LiveData<Int>, game: Game, progress: Int?) {
        (holder as KeepPlayingHolder).progress = progressData.value ?: 0
        holder.onBind(game)
    }

    /**
     * Same pattern as bindProgress, for the maximum.
     */
    private fun bindMax(holder: RecyclerView.ViewHolder, maxData: LiveData<Int>, game: Game, max: Int?) {
        (holder as KeepPlayingHolder).max = maxData.value ?: 0
        holder.onBind(game)
    }

    /**
     * Shares the store owned by KeepPlayingAdapter's companion object.
     */
    private fun provideViewModelStore(): ViewModelStore {
        return KeepPlayingAdapter.viewModelStore
    }
}
