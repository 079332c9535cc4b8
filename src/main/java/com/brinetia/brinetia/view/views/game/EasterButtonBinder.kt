/*
 * Chooses which of the games view's easter and search buttons are visible for an icon dialog
 * state. A non-null state loads its icon into the easter button, shows it, hides search and binds
 * the easter click action. A null state shows search only when the game_search feature is enabled
 * and at least one game exists, and otherwise hides both buttons.
 */
package com.brinetia.brinetia.view.views.game

import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import unnamed.GameViewClickListener
import unnamed.IconDialogState
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.common.model.singleton.feature.FeatureManager
import unnamed.NeverCondition

internal class EasterButtonBinder(
    private val gamesView: GamesView
) : (IconDialogState?) -> Unit {
    override operator fun invoke(update: IconDialogState?) {
        if (update != null) {
            val url = update.icon.imageUrl
            ImageLoader.load(gamesView.easterButton, url, null)
            // Across both branches, this binder never leaves the easter and search buttons visible
            // together.
            gamesView.easterButton.visibility = View.VISIBLE
            gamesView.searchButton.visibility = View.GONE
            // 2 selects the easter action in GameViewClickListener, and 1 selects search.
            gamesView.easterButton.setOnClickListener(GameViewClickListener(gamesView, 2))
        } else {
            val rc = FeatureManager.checkEnabled(gamesView.context, "game_search")
            // search is never blocked here (NeverCondition); it needs the flag and some games
            if (rc && !NeverCondition().isMet() && GameManager.getNumberOfGames() > 0) {
                gamesView.searchButton.visibility = View.VISIBLE
                gamesView.easterButton.visibility = View.GONE
                gamesView.searchButton.setOnClickListener(GameViewClickListener(gamesView, 1))
            } else {
                // search unavailable, hide both buttons
                gamesView.findViewById<View>(R.id.searchButton).visibility = View.GONE
                gamesView.findViewById<ImageView>(R.id.easterButton).visibility = View.GONE
            }
        }
    }
}
