/*
 * When a state is present, shows the server-driven view's easter button with the state's icon and
 * click action 1. When the state is null, hides the button.
 */
package com.brinetia.brinetia.view.views.game

import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import unnamed.IconDialogState
import com.brinetia.brinetia.util.image.ImageLoader
import unnamed.LiveIconClickListener

internal class ServerDrivenEasterBinder(
    private val serverDrivenGamesView: ServerDrivenGamesView
) : (IconDialogState?) -> Unit {
    override operator fun invoke(update: IconDialogState?) {
        if (update != null) {
            // easter egg button
            serverDrivenGamesView.findViewById<ImageView>(R.id.easterButton)?.let { easterButton ->
                ImageLoader.load(easterButton, update.icon.imageUrl, null)
                easterButton.visibility = View.VISIBLE
                // 1 selects the easter action in LiveIconClickListener.
                easterButton.setOnClickListener(LiveIconClickListener(serverDrivenGamesView, 1))
            }
        } else {
            val easterButton = serverDrivenGamesView.findViewById<View>(R.id.easterButton)
            easterButton?.visibility = View.GONE
        }
    }
}
