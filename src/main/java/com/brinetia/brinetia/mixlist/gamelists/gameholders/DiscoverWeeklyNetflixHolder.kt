/*
 * Binds a discover-weekly game card with a title and an image and opens the game's details when it
 * is tapped. The click listener is attached once in init and reads mItem when clicked, so a reused
 * holder opens whichever game it shows at that moment. onBind only refreshes the title and the
 * image.
 */
package com.brinetia.brinetia.mixlist.gamelists.gameholders

import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.mixlist.GameColumnViewHolder
import com.brinetia.brinetia.views.RoundCornerView
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

class DiscoverWeeklyNetflixHolder(view: View) : GameColumnViewHolder(view) {
    private val card: ShrinkableConstraintLayout = view.findViewById(R.id.game_shrink)
    private val image: RoundCornerView = view.findViewById(R.id.game_image)
    private val title: TextView = view.findViewById(R.id.game_title)

    init {
        // If no game is bound when the click arrives, nothing is logged and nothing is opened.
        card.setOnClickListener(OneTimeClickListener { v ->
            mItem?.let { game ->
                Analytics.logEvent("DISCOVER_WEEKLY_CARD_CLICK", game.getGameBundle())

                GameDetails.startActivity(
                    v.context,
                    game
                )
            }
        })
    }

    override fun onBind(item: Game) {
        item?.let {
            super.onBind(item)

            title.text = item.title
            ImageLoader.loadRecyclerImage(
                image.context,
                image,
                item.imgURL,
                urlCheck = fun(): String {
                    // Returns the current item's URL at the moment the loader asks, not the URL
                    // captured for this bind.
                    return mItem?.imgURL ?: ""
                },
                onComplete = null
            )
        }
    }
}
