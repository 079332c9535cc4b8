/*
 * Supplies the main level text for a player-level notification as the player level written as a
 * plain string.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.playerLevel

import android.content.Context
import com.brinetia.brinetia.notification.model.inGame.PlayerLevelInGameNotification
import com.brinetia.timetracking.notification.interfaces.WithMainLevelText

class PlayerLevelInGameNotificationMainLevelTextImpl(
    val inGameNotification: PlayerLevelInGameNotification
): WithMainLevelText {
    override fun getMainLevelText(context: Context): String {
        // No padding is added, so level 7 shows as "7", unlike the side level text, which gives
        // "07".
        return "${inGameNotification.playerLevel}"
    }
}
