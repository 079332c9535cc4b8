/*
 * Backs a paginated row of keep-playing game cards; loader items get the base class's horizontal
 * loader holder. Items start as the games GameListHelper extracts from the GameListModel and grow
 * through addAll. Each card is filled at bind time from KeepPlayingViewModel's current progress,
 * max and achievement text. Three observer objects then keep it current, and a per-holder closure
 * detaches them on rebind or recycle. The parent row supplies nestedPosition and rowTitle through
 * the GameRowCallback methods, and attached Impressionable holders are queued with
 * ImpressionTracker.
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
import com.brinetia.brinetia.model.singleton.impression.ImpressionTracker
import com.brinetia.brinetia.recycler.viewHolder.gameList.KeepPlayingNetflixHolder
import com.brinetia.brinetia.viewModel.viewModels.game.KeepPlayingViewModel
import unnamed.StoreProvider
import unnamed.GameListHelper
import unnamed.GameListModel
import unnamed.IconSubtitleHolder
import com.brinetia.brinetia.model.models.impression.Impressionable
import unnamed.GameRowCallback
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder

@Keep
class NetflixGameListAdapter(private val list: GameListModel) : PaginatedAdapter<Game>(R.attr.colorBackground), IconSubtitleHolder, GameRowCallback {

    private val viewModel = ViewModelProvider(StoreProvider(1)).get(KeepPlayingViewModel::class.java)

    var icon: Int? = null
    var subtitle: String? = null
    /**
     * nestedPosition and rowTitle are set by the parent row through onBind and onTitle and copied
     * into every card at bind time; both are null until then.
     */
    var nestedPosition: Int? = null
    var rowTitle: String? = null

    /**
     * One closure per bound card holder, which removes its progress and max observers and, when
     * present, its title observer.
     */
    private val holderObserverRemovals = mutableMapOf<RecyclerView.ViewHolder, () -> Unit>()

    init {
        // Filled in the constructor, so the first layout already shows the initial games without a
        // notify call.
        mItems.addAll(GameListHelper.extractGames(list))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Tracking starts on the RecyclerView this adapter is attached to, before any holder is
        // queued in onViewAttachedToWindow.
        ImpressionTracker.startTracking(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is Impressionable) {
            // Every Impressionable holder is queued for impression tracking.
            ImpressionTracker.addPendingImpression(holder as Impressionable)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the end get type 0. Only items flagged isLoader get type 1, which
        // onCreateViewHolder maps to onCreateLoaderHorizontal.
        val game = mItems.getOrNull(position) ?: return 0
        return if (game.isLoader) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> onCreateLoaderHorizontal(parent)
            else -> KeepPlayingNetflixHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_keep_playing_netflix, parent, false))
        }
    }

    /**
     * Placeholder rows have no game, so only KeepPlayingNetflixHolder reads items[position].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder){
            is LoaderHolder -> holder.onBind()

            is KeepPlayingNetflixHolder -> {
                // The card holder shows no icon or subtitle, so the adapter's copies are not
                // passed on.

                val game = mItems[position]
                holder.nestedPosition = nestedPosition
                holder.rowTitle = rowTitle

                val progressLiveData = viewModel.getProgress(game)
                val maxProgressLiveData = viewModel.getMax(game)
                val title = viewModel.getAchievementText(holder.itemView.context, game)


                // Current values are applied first, so the card is drawn at once. Null progress or
                // max becomes 0, and a null text LiveData leaves achievementText null.
                holder.progress = progressLiveData.value ?: 0
                holder.max = maxProgressLiveData.value ?: 0
                holder.achievementText = title?.value
                holder.onBind(game)

                // Observers from an earlier binding of this holder are removed before new ones are
                // added.
                holderObserverRemovals.remove(holder)?.invoke()
                val progressObserver = Observer<Any?>(NetflixFirstObserver(holder, progressLiveData, game))
                val maxObserver = Observer<Any?>(NetflixSecondObserver(holder, maxProgressLiveData, game))
                // The item view's context must be a LifecycleOwner; each callback rereads its
                // LiveData and calls onBind again.
                progressLiveData.observe(holder.itemView.context as LifecycleOwner, progressObserver)
                maxProgressLiveData.observe(holder.itemView.context as LifecycleOwner, maxObserver)
                // The title LiveData may be null; then no title observer is added and the removal
                // closure skips it.
                val titleObserver = title?.let { t ->
                    Observer<Any?>(NetflixTitleObserver(holder, t, game)).also { t.observe(holder.itemView.context as LifecycleOwner, it) }
                }
                holderObserverRemovals[holder] = {
                    progressLiveData.removeObserver(progressObserver)
                    maxProgressLiveData.removeObserver(maxObserver)
                    titleObserver?.let { title?.removeObserver(it) }
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Detaches this holder's observers after the base class's own recycling.
        super.onViewRecycled(holder)
        holderObserverRemovals.remove(holder)?.invoke()
    }

    override fun updateIcon(icon: Int?) {
        this.icon = icon
    }

    override fun updateSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    // Appends a fetched page after the games already shown.
    fun addAll(games: List<Game>) {
        mItems.addAll(games)
        // Example: 10 items plus a page of 5 gives an insert notice for positions 10 to 14; an
        // empty page sends a zero-length range.
        notifyItemRangeInserted(mItems.size - games.size, games.size)
    }

    // The row tells its position and title; the cards report them with their impressions.
    override fun onBind(position: Int) {
        // Stored values reach only cards bound afterwards; cards already bound keep the old values
        // until they are rebound.
        nestedPosition = position
    }

    override fun onTitle(title: String) {
        rowTitle = title
    }

    companion object
}
