/*
 * Feeds a paginated horizontal row of keep-playing games built from one GameList, with loader
 * items drawn by a separate holder type. Items start from GameListManager's games for the list,
 * grow through addAll, and are rebuilt by notifyKeepPlaying, which uses the list's dirty ids to
 * choose fine-grained notifications and then clears them. Each bound game holder gets progress,
 * max and achievement text first from the view model's current LiveData values, then from
 * observers tied to the holder's context as LifecycleOwner. Per-holder removal lambdas detach
 * those observers on rebind and recycle; the view model comes from a companion ViewModelStore
 * shared by every instance and by HorizontalAdapter.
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
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.impression.ImpressionTracker
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.adapter.interfaces.NestableAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.gameList.KeepPlayingNetflixHolder
import com.brinetia.brinetia.viewModel.viewModels.game.KeepPlayingViewModel

class KeepPlayingAdapter(val list: GameList) : PaginatedAdapter<Game>(R.attr.colorBackground), NestableAdapter {
    /**
     * Copied into every KeepPlayingNetflixHolder on bind together with rowTitle; changing either
     * later reaches only holders bound afterwards.
     */
    override var nestedPosition: Int? = null
    override var rowTitle: String? = null

    companion object {
        /**
         * Lives in the companion object, so every adapter that resolves KeepPlayingViewModel
         * through it gets the same instance until the store is cleared.
         */
        val viewModelStore = ViewModelStore()
    }

    private val viewModel = ViewModelProvider(provideViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(KeepPlayingViewModel::class.java)

    /**
     * One detach lambda per bound game holder, replaced on rebind and run on recycle.
     */
    private val holderObserverRemovals = mutableMapOf<RecyclerView.ViewHolder, () -> Unit>()

    init {
        mItems.addAll(GameListManager.getGamesFromList(list))
    }

     fun addAll(games: List<Game>){
        // Only the list addInstalls returns is appended and counted. Example: 5 items and 3
        // returned games give notifyItemRangeInserted(5, 3).
        val installedGames = GameListManager.addInstalls(games);
        mItems.addAll(installedGames)
         notifyItemRangeInserted(mItems.size - installedGames.size, installedGames.size);
    }

    override fun getItemViewType(position: Int): Int {
        // Loader items are view type 1; every other item, a null entry and any position past the
        // end are type 0.
        return if (mItems.getOrNull(position)?.isLoader == true) 1 else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Impression tracking starts with the attached RecyclerView; recycled game holders drop
        // their pending impressions in onViewRecycled.
        ImpressionTracker.startTracking(recyclerView)
    }

    /**
     * Rebuilds items from the list and notifies only for its dirty id (every row when more than
     * one is dirty), then clears the dirty set so each change is notified once.
     */
    fun notifyKeepPlaying(){
        val dirtyGameIds = list.getDirty()

        // Old positions come from mItems before the rebuild; new positions come from
        // list.getPids(), which presumes the rebuilt mItems follow the same order as those pids.
        val oldPositions = dirtyGameIds.associateWith { id ->
            mItems.indexOfFirst { game ->
                game?.packageNumber == id
            }
        }

        val newPositions = dirtyGameIds.associateWith { id ->
            list.getPids().indexOfFirst { pid ->
                pid == id
            }
        }

        mItems.clear()
        mItems.addAll(GameListManager.getGamesFromList(list))

        // The rebuild above happens before this check, so the full-redraw path also sees the new
        // items.
        if (dirtyGameIds.size > 1) {
            notifyDataSetChanged()
            list.clearDirty()
            return
        }

        // Example: an id at old index -1 and new index 0 gives notifyItemInserted(0); old 2 and
        // new 2 only rebinds row 2.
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
                }
                else -> notifyItemChanged(newPos) // update existing position
            }

        }

        // Cleared on every path, so the next call handles only changes made after this one.
        list.clearDirty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            // View type 1 rows get the loader holder.
            onCreateLoaderHorizontal(parent)
        } else {
            KeepPlayingNetflixHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_keep_playing_netflix, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoaderHolder -> {
                holder.onBind()
            }
            is KeepPlayingNetflixHolder -> {
                holder.nestedPosition = nestedPosition
                holder.rowTitle = rowTitle

                val game = mItems[position]

                val progress = viewModel.getProgress(game)
                val max = viewModel.getMax(game)
                val achievementText = viewModel.getAchievementText(holder.itemView.context, game)

                val context = (holder.itemView.context)

                // Current values are set before onBind so the row draws at once without waiting
                // for an observer; missing numbers become 0.
                holder.progress = progress.value ?: 0
                holder.max = max.value ?: 0
                holder.achievementText = achievementText?.value ?: null
                holder.onBind(game)

                // Assumes the holder's context is a LifecycleOwner; observers from an earlier
                // binding of this holder are removed before new ones are added.
                holderObserverRemovals.remove(holder)?.invoke()
                // Each observer ignores its argument; the bind helpers below reread the LiveData
                // and rebind the whole holder.
                val progressObserver = Observer<Int?> { p ->
                    bindProgress(holder, progress, game, p)
                }
                val maxObserver = Observer<Int?> { m ->
                    bindMax(holder, max, game, m)
                }
                val textObserver = Observer<String?> { text ->
                    bindAchievementText(holder, achievementText, game, text)
                }
                progress.observe(context as LifecycleOwner, progressObserver)
                max.observe(context as LifecycleOwner, maxObserver)
                // Achievement text is observed only when the view model returns a LiveData for it,
                // and the removal lambda skips it the same way.
                achievementText?.observe(context as LifecycleOwner, textObserver)
                holderObserverRemovals[holder] = {
                    progress.removeObserver(progressObserver)
                    max.removeObserver(maxObserver)
                    achievementText?.removeObserver(textObserver)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Observers go first so no update can rebind a holder RecyclerView is about to reuse.
        holderObserverRemovals.remove(holder)?.invoke()
        if(holder is GameRowViewHolder){
            // The cast requires every GameRowViewHolder reaching this point to also be
            // Impressionable.
            ImpressionTracker.removePendingImpression(holder as Impressionable)
        }
    }

    private fun bindProgress(holder: RecyclerView.ViewHolder, progressData: LiveData<Int>, game: Game, progress: Int?) {
        (holder as KeepPlayingNetflixHolder).progress = progressData.value ?: 0
        holder.onBind(game)
    }

    private fun bindMax(holder: RecyclerView.ViewHolder, maxData: LiveData<Int>, game: Game, max: Int?) {
        (holder as KeepPlayingNetflixHolder).max = maxData.value ?: 0
        holder.onBind(game)
    }

    /**
     * Unlike progress and max, a missing text stays null instead of falling back to a default.
     */
    private fun bindAchievementText(holder: RecyclerView.ViewHolder, achievementTextData: LiveData<out String?>?, game: Game, text: String?) {
        (holder as KeepPlayingNetflixHolder).achievementText = achievementTextData?.value
        holder.onBind(game)
    }

    private fun provideViewModelStore(): ViewModelStore {
        return viewModelStore
    }
}
