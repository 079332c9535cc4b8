package com.brinetia.timetracking.scheduler.intefaces

import android.content.Context
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.user.BaseUser

/**
 * Schedules the in-game notifications shown while a game is played; queueNotification returns
 * whether a valid notification was found, so callers can tell a no-op apart from a scheduled one.
 */
interface InGameNotificationScheduler {
    /**
     * Schedule any available notification
     * @return Found a valid notification
     */
    fun queueNotification(
        context: Context,
        data: Bundle?,
        user: BaseUser?
    ): Boolean

    /**
     * Reset queued Notifications
     */
    fun resetScheduled()

    /**
     * Schedule a notification after a game is launched
     */
    fun queueWelcomeNotification(
        context: Context,
        user: BaseUser,
        game: Game
    )

    /**
     * Schedule daily play reward notification
     */
    fun queueDailyPlayNotification(
        context: Context,
        game: Game,
        streak: Int,
        rewardEarned: Int
    )

    /**
     * Checks whether an in-game notification can be shown for the given PID
     */
    fun canShowInGameNotification(context: Context, pid: String): Boolean
}
