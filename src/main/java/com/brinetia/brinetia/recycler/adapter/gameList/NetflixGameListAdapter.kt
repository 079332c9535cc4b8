package com.brinetia.brinetia.recycler.adapter.gameList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions
import com.brinetia.brinetia.recycler.viewHolder.gameList.KeepPlayingNetflixHolder
import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel
import unnamed.StoreProvider as AdapterStoreOwner
import unnamed.GameListHelper
import unnamed.GameListModel
import unnamed.IconSubtitleHolder
import unnamed.ImpressionTarget
import unnamed.ImpressionTrackable
import androidx.annotation.Keep as KeepClass
import unnamed.PlaceholderAdapter
import unnamed.PlaceholderViewHolder

@KeepClass
class NetflixGameListAdapter(private val list: GameListModel) : PlaceholderAdapter<Game>(R.attr.colorBackground), IconSubtitleHolder {

    private val viewModel = ViewModelProvider(AdapterStoreOwner(1)).get(GameAchievementViewModel::class.java)

    var icon: Int? = null
    var subtitle: String? = null

    init {
        // The rows start from the games pulled out of the given model.
        items.addAll(GameListHelper.extractGames(list))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        PendingImpressions.attachTo(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ImpressionTrackable) {
            // Any ImpressionTrackable holder is cast to ImpressionTarget, so every trackable
            // holder must also implement that type.
            PendingImpressions.viewed(holder as ImpressionTarget)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position falls back to the normal card type, 0.
        val game = items.getOrNull(position) ?: return 0
        return if (game.isPlaceholder()) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> createPlaceholderHolder(parent)
            else -> KeepPlayingNetflixHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_keep_playing_netflix, parent, false))
        }
    }

    /**
     * Placeholder rows have no game, so only KeepPlayingNetflixHolder reads items[position].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder){
            is PlaceholderViewHolder -> holder.bind()

            is KeepPlayingNetflixHolder -> {
                // The card holder shows no icon or subtitle, so the adapter's copies are not
                // passed on.

                val game = items[position]

                val progressLiveData = viewModel.getAchievementTotal(game)
                val maxProgressLiveData = viewModel.getAchievementProgress(game)
                val title = viewModel.getAchievementTitle(game, holder.itemView.context)


                // Current values are applied synchronously first, so the card does not show stale
                // data before the observers fire.
                holder.progress = progressLiveData.value ?: 0
                holder.max = maxProgressLiveData.value ?: 0
                holder.achievementText = title?.value
                holder.onBind(game)

                progressLiveData.observe(holder.itemView.context as LifecycleOwner, Observer(NetflixFirstObserver(holder, progressLiveData, game)))
                maxProgressLiveData.observe(holder.itemView.context as LifecycleOwner, Observer(NetflixSecondObserver(holder, maxProgressLiveData, game)))
                title?.let { t ->
                    t.observe(holder.itemView.context as LifecycleOwner, Observer(NetflixTitleObserver(holder, t, game)))
                }
            }
        }
    }

    override fun updateIcon(icon: Int?) {
        this.icon = icon
    }

    override fun updateSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    companion object
}
