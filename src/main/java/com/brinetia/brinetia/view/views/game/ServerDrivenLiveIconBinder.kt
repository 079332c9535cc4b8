/*
 * Applies the same pattern to the live-icon button: a dialog loads its icon, shows the button and
 * binds click action 0, and null hides it.
 */
package com.brinetia.brinetia.view.views.game

import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import unnamed.IconDialog
import com.brinetia.brinetia.util.image.ImageLoader
import unnamed.LiveIconClickListener

internal class ServerDrivenLiveIconBinder(
    private val serverDrivenGamesView: ServerDrivenGamesView
) : (IconDialog?) -> Unit {
    override operator fun invoke(update: IconDialog?) {
        if (update != null) {
            // If the layout has no liveIconButton, the safe calls make either branch a no-op.
            serverDrivenGamesView.findViewById<ImageView>(R.id.liveIconButton)?.let { giftIconButton ->
                ImageLoader.load(giftIconButton, update.icon.imageUrl, null)
                giftIconButton.visibility = View.VISIBLE
                // 0 selects the live-icon action in LiveIconClickListener.
                giftIconButton.setOnClickListener(LiveIconClickListener(serverDrivenGamesView, 0))
            }
        } else {
            val giftIconButton = serverDrivenGamesView.findViewById<ImageView>(R.id.liveIconButton)
            giftIconButton?.visibility = View.GONE
        }
    }
}
