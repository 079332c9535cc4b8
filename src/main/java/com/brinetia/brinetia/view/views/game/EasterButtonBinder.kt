package com.brinetia.brinetia.view.views.game

import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import unnamed.GameViewClickListener as ClickHandler
import unnamed.IconDialogState as EventButtonConfig
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.common.model.singleton.feature.FeatureManager as RemoteConfig
import unnamed.NeverCondition

internal class EasterButtonBinder(
    private val gamesView: GamesView
) : (EventButtonConfig?) -> Unit {
    /**
     * A non-null config shows the easter button in place of search. A null config falls back to
     * search when the remote flag allows it.
     */
    override operator fun invoke(update: EventButtonConfig?) {
        if (update != null) {
            val url = update.icon.imageUrl
            ImageLoader.load(gamesView.easterButton, url, null)
            gamesView.easterButton.visibility = View.VISIBLE
            gamesView.searchButton.visibility = View.GONE
            // 2 selects the easter action in ClickHandler, and 1 selects search.
            gamesView.easterButton.setOnClickListener(ClickHandler(gamesView, 2))
        } else {
            val rc = RemoteConfig.checkEnabled(gamesView.context, "game_search")
            // search is never blocked here (NeverCondition); it needs the flag and some games
            if (rc && !NeverCondition().isMet() && GameManager.getNumberOfGames() > 0) {
                gamesView.searchButton.visibility = View.VISIBLE
                gamesView.easterButton.visibility = View.GONE
                gamesView.searchButton.setOnClickListener(ClickHandler(gamesView, 1))
            } else {
                // search unavailable, hide both buttons
                gamesView.findViewById<View>(R.id.searchButton).visibility = View.GONE
                gamesView.findViewById<ImageView>(R.id.easterButton).visibility = View.GONE
            }
        }
    }
}
