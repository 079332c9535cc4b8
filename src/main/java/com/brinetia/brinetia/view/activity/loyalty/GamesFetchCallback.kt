/*
 * Fills the LoyaltyGamesActivity list after a successful fetch and then hides the loader and
 * clears the loaded flag. The list gets a header built from the fetched installs, followed by one
 * entry for each GameManager game that is loyalty and not installed.
 */
package com.brinetia.brinetia.view.activity.loyalty

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.loyaltystatus.LoyaltyGamesEntryItem
import com.brinetia.brinetia.loyaltystatus.LoyaltyGamesHeaderItem

class GamesFetchCallback(
    private val activity: LoyaltyGamesActivity
) : Function1<List<Game>, Unit> {

    override operator fun invoke(installs: List<Game>) {
        Analytics.logEvent("LOYALTY_GAMES_FETCH_SUCCESS")
        activity.adapter.addItems(listOf(LoyaltyGamesHeaderItem(installs)))

        // The entries come from GameManager's more-games list, not from the fetched list, which
        // only feeds the header.
        activity.adapter.addItems(
            GameManager.instance
                .getMoreGames()
                .filter { game -> game.isLoyalty && !game.isInstall }
                .map { game -> LoyaltyGamesEntryItem(game) }
        )

        activity.loaderView.hide()
        activity.loaded = false
    }

}
