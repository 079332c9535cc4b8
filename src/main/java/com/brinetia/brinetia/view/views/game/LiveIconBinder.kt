/*
 * Binds an optional live-icon dialog to the games view's live-icon button. A present dialog loads
 * its icon, shows the button and binds click action 0, while null hides the button.
 */
package com.brinetia.brinetia.view.views.game

import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import unnamed.GameViewClickListener
import unnamed.IconDialog
import com.brinetia.brinetia.util.image.ImageLoader

internal class LiveIconBinder(
    private val gamesView: GamesView
) : (IconDialog?) -> Unit {
    override operator fun invoke(update: IconDialog?) {
        if (update != null) {
            val url = update.icon.imageUrl
            ImageLoader.load(gamesView.liveIconButton, url, null)
            gamesView.liveIconButton.visibility = View.VISIBLE
            // 0 selects the live-icon action in GameViewClickListener.
            gamesView.liveIconButton.setOnClickListener(GameViewClickListener(gamesView, 0))
        } else {
            gamesView.findViewById<ImageView>(R.id.liveIconButton).visibility = View.GONE
        }
    }
}
