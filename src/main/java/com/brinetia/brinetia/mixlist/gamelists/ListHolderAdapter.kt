/*
 * Base adapter for the games inside one nested list. Each holder it binds gets the row position
 * that ListHolder assigned and is queued with ImpressionTracker. Recycled holders are removed from
 * that queue, and tracking starts when the adapter attaches to a recycler.
 */
package com.brinetia.brinetia.mixlist.gamelists

import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.impressions.ImpressionTracker
import com.brinetia.brinetia.mixlist.GameColumnViewHolder
import com.brinetia.brinetia.views.recyclerviews.BrinetiaAdapter

abstract class ListHolderAdapter: BrinetiaAdapter<Game, GameColumnViewHolder>(emptyList()), NestableAdapter {
    override var nestedPosition: Int? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ImpressionTracker.startTracking(recyclerView)
    }

    override fun onBindViewHolder(holder: GameColumnViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This stays null if the holder is bound before the owning ListHolder sets a position.
        holder.nestedPosition = nestedPosition
        ImpressionTracker.addPendingImpression(holder)
    }

    override fun onViewRecycled(holder: GameColumnViewHolder) {
        super.onViewRecycled(holder)
        ImpressionTracker.removePendingImpression(holder)
    }
}
