package com.brinetia.brinetia.notification.singleton.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.model.game.BuildHardHabitNotification
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.view.activity.user.MainActivity

/**
 * Manages notifications related to helping a user build a habit with a game, but this one
 * without the sign-up time condition
 */
object BuildHardHabitNotificationManager {

    /**
     * Different ID from the build-habit notification, so both can be shown together.
     */
    private const val NOTIFICATION_ID = 145

    /**
     * Checks if conditions are met to send a notification and sends a notification if so.
     * @param context The app context.
     * @param gamePid The Game PID.
     */
    fun checkForNotification(context: Context, gamePid: String) {
        // Same checks as the build-habit case, but without the hours-since-sign-up condition.
        val buildHardHabitFeature = FeatureManager.getFeature("build_hard_habit_push")
        val buildHardHabitNotification = BuildHardHabitNotification(context, buildHardHabitFeature)
        val user = UserManager.localUser() ?: return

        /** Gets the last played game **/
        val lastPlayedGame = GameManager.getKeepPlayingGame(gamePid) ?: return

        // Requires some earned GXP as well as enough installed games; zero GXP blocks the
        // notification.
        val enoughGamesInstalled: Boolean = user.totalGXP > 0 && user.totalGames >= buildHardHabitNotification.nbGamesInstalled

        if (enoughGamesInstalled) {
            sendNotification(context, buildHardHabitNotification, lastPlayedGame)
        }
    }

    /**
     * Sends the build habit notification.
     * @param context The app context.
     * @param notification The very build habit notification config.
     * @param game The game for which the notification is sent.
     */
    fun sendNotification(context: Context, notification: BuildHardHabitNotification, game: Game) {
        val pushBundle: Bundle = NotificationSender.getPushBundle("build_hard_habit")
        pushBundle.putString("NID", notification.notificationId)

        /** Opens the main activity with the game's PID **/
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("pid", game.packageNumber)

        val notificationSender: NotificationSender = NotificationSenderImpl()
        // The two trailing flags differ from the build-habit send, which relies on the defaults.
        notificationSender.sendBrinetiaNotification(context,
            notification.title,
            notification.body,
            context.getString(R.string.brinetia_channel),
            NOTIFICATION_ID,
            intent,
            pushBundle,
            false,
            true
        )
    }

}
