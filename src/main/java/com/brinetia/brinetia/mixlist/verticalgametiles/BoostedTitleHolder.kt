/*
 * Binds the heading row above a game list and picks one of three states from the boosted flag and
 * the count of boosted campaigns. It also hooks touches on the row so the outer paginated recycler
 * has its scroll type set before the touch is handled.
 */
package com.brinetia.brinetia.mixlist.verticalgametiles

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.campaigns.CampaignManager
import com.brinetia.brinetia.mixlist.GameRowViewHolder
import com.brinetia.brinetia.mixlist.gamelists.Listception
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

class BoostedTitleHolder(view: View, val boosted: Boolean) : GameRowViewHolder(view),
        Listception {
    private val boostView: TextView = view.findViewById(R.id.boosted)
    private val lightning: ImageView = view.findViewById(R.id.lightning_boost)

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        view.setOnTouchListener { _, _ ->
            recyclerView.setScrollType(1)
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            false
        }
    }

    override fun onBind() {
        super.onBind()

        // For example, boosted true with zero campaigns hides both views, while boosted false
        // shows the more-games text whatever the campaign count is.
        if (!boosted || CampaignManager.numberOfBoostedCampaigns() <= 0) {
            if (!boosted) {
                boostView.text = itemView.context.getString(R.string.more_games)
                boostView.visibility = View.VISIBLE
            } else {
                boostView.visibility = View.GONE
            }
            lightning.visibility = View.GONE
        } else {
            boostView.text = itemView.context.getString(R.string.boosted_games)
            boostView.visibility = View.VISIBLE
            lightning.visibility = View.VISIBLE
        }
    }
}
