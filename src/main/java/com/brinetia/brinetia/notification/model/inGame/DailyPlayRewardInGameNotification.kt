package com.brinetia.brinetia.notification.model.inGame

import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import java.io.Serializable

/**
 * An in-game notification indicating that a user has completed their daily play
 * for a game, carrying the daily play reward.
 */
class DailyPlayRewardInGameNotification(game: Game, val dailyPlayReward: Int) :
    Serializable, InGameNotification {

    // The title of the game.
    private val gameTitle: String = game.shortTitle
    override fun getGameTitle(): String = gameTitle
    // This notification is always at 100% progress.
    override fun getProgress(): Double
        = 1.0

    // This notification should have a flame next to it.
    override fun hasFlame(): Boolean {
        // Always true, matching the daily play completion notification, which also shows a flame.
        return true
    }
}
