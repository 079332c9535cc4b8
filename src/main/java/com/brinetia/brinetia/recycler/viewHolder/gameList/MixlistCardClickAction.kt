/*
 * Click handler for a mixlist card. It logs analytics, reports a details view with source
 * "mixlist" through GameApi, then opens GameDetails.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class MixlistCardClickAction(private val game: Game,
                                      private val holder: MixlistViewHolder) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // The bundle is built from the holder's current game, not the captured one, and is null
        // when that is unset.
        Analytics.logEvent("MIXLIST_CARD_CLICK", holder.game?.buildAnalyticsBundle())
        GameApi(it.context).logGameDetails(game.offerId, game.packageNumber, game.networkId, "mixlist")
        GameDetails.start(it.context, game)
    }
}
