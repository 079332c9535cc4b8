/*
 * Formats the player's level for a welcome notification's side label.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.welcome

import android.content.Context
import com.brinetia.brinetia.notification.model.inGame.WelcomeInGameNotification
import com.brinetia.timetracking.notification.interfaces.WithSideLevelText

class WelcomeInGameNotificationSideLevelTextImpl(
    val inGameNotification: WelcomeInGameNotification
): WithSideLevelText {
    override fun getSideLevelText(context: Context): String {
        val playerLevel = inGameNotification.playerLevel
        // Levels below 10 get a leading zero, so 7 becomes "07" while 12 stays "12", keeping the
        // usual levels at least two characters wide.
        return if(playerLevel < 10) {
            "0$playerLevel"
        } else {
            "$playerLevel"
        }
    }
}
