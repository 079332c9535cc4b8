/*
 * Binds one Discover Weekly game card with its title and image, and impressions are turned off for
 * it. A throttled click on the card logs an analytics event, reports a details view tagged
 * "mixlist" and opens the game's details screen. The click handler reads mItem when tapped, so it
 * acts on whichever game is bound at that moment and does nothing if none is.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameColumnViewHolder
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.view.activity.game.GameDetails

/**
 * Netflix style column view holder for Discover Weekly games.
 */

class DiscoverWeeklyNetflixHolder(view : View): GameColumnViewHolder(view) {

    /**
     * Starts disabled here and is set to true again on every bind.
     */
    override var disableImpressions: Boolean = true

    private val shrinkLayout: ShrinkableConstraintLayout = view.findViewById(R.id.game_shrink)
    private val imageView: RoundCornerView = view.findViewById(R.id.game_image)
    private val titleView: TextView = view.findViewById(R.id.game_title)

    init {
        /* Log the click and open the game's details. */
        shrinkLayout.onThrottledClick { v ->
            mItem?.let { it ->
                Analytics.logEvent("DISCOVER_WEEKLY_CARD_CLICK", it.gameBundle)
                // Sends the game's offer, package and network identifiers with the "mixlist"
                // source tag.
                GameApi(v.context).incrementGameDetailsView(it.offerId, it.packageNumber, it.networkId, "mixlist")
                GameDetails.startActivity(v.context, it)
            }
        }
    }

    override fun onBind(item: Game) {
        if (item == null) return
        super.onBind(item)

        /* Disable impressions on this view. */
        disableImpressions = true

        titleView.text = item.title

        // The lambda reads the bound item's URL when called, falling back to an empty string if
        // nothing is bound.
        ImageLoader.loadRecyclerImage(imageView.context, imageView, item.imgURL, {
            mItem?.imgURL ?: ""
        }, null)
    }
}
