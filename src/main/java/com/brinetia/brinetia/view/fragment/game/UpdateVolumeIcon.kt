package com.brinetia.brinetia.view.fragment.game

import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.game.UIGameHolder
import unnamed.HeaderClickListener

/**
 * Switches the header mute button's icon to match the mute state, and on the first call attaches a
 * header click listener to the adapter.
 */
internal class UpdateVolumeIcon(private val fragment: GameDetailsFragment) : (Boolean?) -> Unit {

    override fun invoke(muted: Boolean?) {
        // A null state changes neither the icon nor the listener.
        if (muted == null) return
        val uiGameHolder: UIGameHolder? = fragment.adapter.gameHolder
        val draw = if (muted) R.drawable.icon_volume_off else R.drawable.icon_volume_on
        uiGameHolder?.muteButton?.setImageResource(draw)
        // The fragment flag stops later mute changes from attaching the listener again.
        if (!fragment.hasPendingRefresh) {
            fragment.hasPendingRefresh = true
            fragment.adapter.setHeaderClickListener(HeaderClickListener(fragment, 0))
        }
    }
}
