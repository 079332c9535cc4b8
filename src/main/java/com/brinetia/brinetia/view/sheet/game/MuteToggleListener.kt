/*
 * Reacts to mute state changes for a game preview by swapping the mute icon and logging a mute or
 * unmute event. On the first call per sheet, it also installs a header click listener on the
 * adapter.
 */
package com.brinetia.brinetia.view.sheet.game

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.HeaderClickListener

internal class MuteToggleListener(
    private val sheet: GameDetailsBottomSheet,
    private val game: Game,
) : (Boolean?) -> Unit {

    override fun invoke(isMuted: Boolean?) {
        // A null state returns before any icon or event change.
        val muted = isMuted ?: return

        // Update the mute button icon
        sheet.adapter?.gameHolder?.muteButton?.setImageResource(
            if (muted) R.drawable.icon_volume_off else R.drawable.icon_volume_on
        )

        // Build analytics params
        val eventParams = game.buildAnalyticsBundle()

        if (muted) {
            Analytics.logEvent("GAME_PREVIEW_MUTE", eventParams)
        } else {
            Analytics.logEvent("GAME_PREVIEW_UNMUTE", eventParams)
        }

        // The flag makes the listener install happen only on the first non-null callback.
        if (!sheet.hasPendingFlag) {
            sheet.hasPendingFlag = true
            sheet.adapter?.setHeaderClickListener(HeaderClickListener(sheet))
        }
    }
}
