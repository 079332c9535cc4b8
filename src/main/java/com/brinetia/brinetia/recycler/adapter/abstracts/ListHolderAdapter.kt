/*
 * Adapter for a row of games nested inside an outer list that reports impressions. Each bound
 * holder receives the row's position and title and is queued with ImpressionTracker, and it is
 * taken off that queue once it is recycled.
 */
package com.brinetia.brinetia.recycler.adapter.abstracts

import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.impression.ImpressionTracker
import com.brinetia.brinetia.recycler.adapter.interfaces.NestableAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameColumnViewHolder

abstract class ListHolderAdapter : BrinetiaAdapter<Game, GameColumnViewHolder>(emptyList()),
    NestableAdapter {
    override var nestedPosition: Int? = null
    override var rowTitle: String? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Place the impression tracker on the recycler this adapter is a part of
        ImpressionTracker.startTracking(recyclerView)
    }

    /**
     * The base call binds the game first. The row context is then copied onto the holder before it
     * is queued, so the queued holder already carries its row position and title.
     */
    override fun onBindViewHolder(holder: GameColumnViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.nestedPosition = nestedPosition
        holder.rowTitle = rowTitle
        ImpressionTracker.addPendingImpression(holder)
    }

    override fun onViewRecycled(holder: GameColumnViewHolder) {
        super.onViewRecycled(holder)
        ImpressionTracker.removePendingImpression(holder)
    }
}
