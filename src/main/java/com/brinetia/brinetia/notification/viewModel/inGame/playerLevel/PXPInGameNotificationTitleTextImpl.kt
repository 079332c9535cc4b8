/*
 * Builds the title for a player-level notification as the PXP earned, prefixed with a plus sign.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.playerLevel

import android.content.Context
import com.brinetia.common.viewModel.interfaces.text.WithTitleText
import com.brinetia.brinetia.notification.model.inGame.PlayerLevelInGameNotification

class PXPInGameNotificationTitleTextImpl(
    val inGameNotification: PlayerLevelInGameNotification
): WithTitleText {
    override fun getTitleText(context: Context): CharSequence {
        // The value is not formatted, so a PXPEarned of 250 yields "+250".
        return "+${inGameNotification.PXPEarned}"
    }
}
