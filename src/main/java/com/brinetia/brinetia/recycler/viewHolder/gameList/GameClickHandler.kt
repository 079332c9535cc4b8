/*
 * Handles a tap on a game card by logging an analytics event built from the game and the holder's
 * list id, reporting a details view for the game tagged "mixlist" to GameApi, and then opening the
 * game details screen; being a (View) -> Unit, it can be passed where a click lambda is expected.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameDetailsManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import androidx.appcompat.app.AppCompatActivity

class GameClickHandler(private val game: Game, private val holder: GameNetflixHolder) :
    ((View) -> Unit) {
    override fun invoke(view: View) {
        Analytics.logEvent("GAME_CARD_CLICK", GameListManager.getGameBundle(game, holder.listId))
        GameApi(view.context).incrementGameDetailsView(game.offerId, game.packageNumber, game.networkId, "mixlist")
        // The cast assumes the view's context is an AppCompatActivity.
        GameDetailsManager.show(view.context as AppCompatActivity, game, holder.listId)
    }
}
