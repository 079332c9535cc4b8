/*
 * Click handler for a discover-weekly card in a NetflixGameHolder. It logs an analytics event,
 * reports the game-details view to GameApi with the "mixlist" source, then opens the details
 * screen.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class DiscoverWeeklyCardClickLambda(private val holder: NetflixGameHolder) : (View) -> Unit {
    override fun invoke(v: View) {
        // A holder with no bound game ignores the click entirely.
        holder.boundItem?.let { game ->
            Analytics.logEvent("DISCOVER_WEEKLY_CARD_CLICK", game.buildAnalyticsBundle())
            GameApi(v.context).logGameDetails(
                game.offerId,
                game.packageNumber,
                game.networkId,
                "mixlist"
            )
            GameDetails.launch(v.context, game)
        }
    }
}
