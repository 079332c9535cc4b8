/*
 * Shows a fixed "more games" header row in a game row list, with the lightning boost icon hidden
 * and impressions turned off. Touches on it are reported to the main recycler as dragging.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception

class TitleHolder(view: View): GameRowViewHolder(view), Listception {

    private val boostedView = view.findViewById<TextView>(R.id.boosted)
    private val lightningBoostView = view.findViewById<ImageView>(R.id.lightning_boost)

    /**
     * Set to true, so this header row is not tracked as an impression.
     */
    override var disableImpressions = true

    /**
     * Each touch on this row sets the outer recycler's scrollType to dragging. Returning false
     * leaves the event unconsumed, so normal touch handling goes on.
     */
    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        view.setOnTouchListener { view, motionEvent ->
            recyclerView.scrollType = RecyclerView.SCROLL_STATE_DRAGGING
            false
        }
    }

    override fun onBind() {
        // Runs after super.onBind, so the text and visibilities set here are the final values for
        // this bind.
        super.onBind()
        boostedView.text = itemView.context.getString(R.string.more_games)
        boostedView.visibility = View.VISIBLE
        lightningBoostView.visibility = View.GONE
    }
}
