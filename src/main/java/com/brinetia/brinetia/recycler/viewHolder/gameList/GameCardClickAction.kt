/*
 * Handles a tap on a game card. It logs a GAME_CARD_CLICK analytics event with a launch bundle
 * built from the game and the holder's gameName. It then reports the game's details through
 * GameApi and, last, launches the game from the view's activity under that same name.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.GameLauncher
import unnamed.GameListManager

internal class GameCardClickAction(
  private val game: Game, private val holder: NetflixGameCardViewHolder
) : (View) -> Unit {
  override fun invoke(view: View) {
    Analytics.logEvent("GAME_CARD_CLICK", GameListManager.buildLaunchBundle(game, holder.gameName, null))
    GameApi(view.context).logGameDetails(
      game.offerId, game.packageNumber, game.networkId, "mixlist"
    )
    // The view's context must be a BrinetiaActivity or this cast throws.
    GameLauncher.launch(view.context as BrinetiaActivity, game, holder.gameName)
  }
}
