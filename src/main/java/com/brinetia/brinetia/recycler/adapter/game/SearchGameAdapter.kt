/*
 * Feeds a RecyclerView with search results that mix section titles and game rows, and reports the
 * game rows to ImpressionTracker. getItemViewType sorts each position into a title (0), the top
 * game (1) or an ordinary game (2), and onCreateViewHolder maps that code to a layout and holder.
 * Binding a game row adds a pending impression and recycling it removes that impression. Tracking
 * starts when the adapter is attached, and pending impressions are flushed on detach and once on
 * the first holder creation.
 */
package com.brinetia.brinetia.recycler.adapter.game

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.game.SearchGame
import com.brinetia.brinetia.model.models.game.SearchResultsTitle
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.model.singleton.impression.ImpressionTracker
import com.brinetia.brinetia.recycler.viewHolder.game.SearchGameViewHolder
import com.brinetia.brinetia.recycler.viewHolder.game.SearchTitleHolder
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchItem
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class SearchGameAdapter (
    private val games: List<SearchGame>
) : RecyclerView.Adapter<SimpleViewHolder<out GameSearchItem>>() {

    companion object {}

    /**
     * Cleared by the first onCreateViewHolder call, so the flush there runs only once per adapter
     * instance.
     */
    private var awaitingFirstCreate: Boolean = true

    override fun getItemCount(): Int {
        return games.size
    }

    override fun getItemViewType(position: Int): Int {
        // The first item that is not a title is shown as the top game
        val firstHomeGamePosition: Int = games.indexOfFirst {
            it !is SearchResultsTitle
        }.takeIf { it != -1 } ?: -1

        val searchType = if (games[position] is SearchResultsTitle) {
            0
        }  else {
            if (position == firstHomeGamePosition) {
                1
            } else  {
                2
            }
        }

        return searchType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ImpressionTracker.startTracking(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        ImpressionTracker.flushPendingImpressions(AppManager.getAppContext())
    }

    override fun onBindViewHolder(viewHolder: SimpleViewHolder<out GameSearchItem>, position: Int) {
        // Title holders are bound but never registered with ImpressionTracker; only game rows are.
        when (viewHolder) {
            is SearchTitleHolder -> viewHolder.onBind(item = games[position])
            is SearchGameViewHolder -> {
                viewHolder.onBind(item = games[position])
                ImpressionTracker.addPendingImpression(viewHolder as Impressionable)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SimpleViewHolder<out GameSearchItem> {

        // Runs before the first holder is built, so pending impressions that existed before this
        // adapter created any views are flushed first.
        if (awaitingFirstCreate) {
            awaitingFirstCreate = false
            ImpressionTracker.flushPendingImpressions(AppManager.getAppContext())
        }
        return when (viewType) {
            0 -> {
                val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_search_title, viewGroup, false) as TextView
                SearchTitleHolder(itemView)
            }
            1 -> {
                val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_search_top_game, viewGroup, false)
                // Top-game rows pass timerColor 0, while ordinary rows pass the gameAccent theme
                // attribute.
                SearchGameViewHolder(view = itemView, timerColor = 0)
            }
            else -> {
                val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_search_game, viewGroup, false)
                SearchGameViewHolder(view = itemView, timerColor = R.attr.gameAccent)
            }
        }
    }

    override fun onViewRecycled(holder: SimpleViewHolder<out GameSearchItem>) {
        super.onViewRecycled(holder)
        (holder as? SearchGameViewHolder)?.run {
            onRecycle()
            ImpressionTracker.removePendingImpression(this)
        }
    }
}
