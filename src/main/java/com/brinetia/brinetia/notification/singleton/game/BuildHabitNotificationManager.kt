package com.brinetia.brinetia.notification.singleton.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.model.game.BuildHabitNotification
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.view.activity.user.MainActivity

/**
 * Manages notifications related to helping a user build a habit with a game
 */
object BuildHabitNotificationManager {

    /**
     * Fixed ID, so a newer build-habit notification replaces an earlier one still shown.
     */
    private const val NOTIFICATION_ID = 143
    /**
     * Sent as the alarm_type extra and as the alarm type, so AlarmReceiver can route the alarm
     * back to this check.
     */
    private const val ALARM_TYPE = 16

    /**
     * Spread window for the check time, so users do not all receive the alarm at the same moment.
     */
    private val randomTimeWindow = minutesInMillis(15)

    /**
     * Checks if conditions are met to send a notification and sends a notification if so.
     * @param context The app context.
     */
    fun checkForNotification(context: Context) {
        val buildHabitFeature = FeatureManager.getFeature("build_habit_push")
        val buildHabitNotification = BuildHabitNotification(context, buildHabitFeature)
        // Without a local user or a playable last game, no notification is sent.
        val user = UserManager.localUser() ?: return
        // The pid comes from stored preferences; it stays null if the app context or the stored
        // value is missing.
        val gamePid = AppManager.getAppContext()?.let { appContext ->
            PrefUtils.getStringNullable(appContext, "last_played_game")
        }

        /** Gets the last played game **/
        val lastPlayedGame = GameManager.getKeepPlayingGame(gamePid) ?: return

        // Strictly greater: a user at exactly the configured hour count does not qualify yet.
        val enoughTimeSinceFirstPlay: Boolean = user.hoursSinceFirstPlayed() > buildHabitNotification.hoursSinceSignUp
        // Requires some earned GXP as well as enough installed games; for example, 3 games with 0
        // GXP fails.
        val enoughGamesInstalled: Boolean = user.totalGXP > 0 && user.totalGames >= buildHabitNotification.nbGamesInstalled

        if (enoughTimeSinceFirstPlay && enoughGamesInstalled) {
            sendNotification(context, buildHabitNotification, lastPlayedGame)
        }
    }

    /**
     * Sends the build habit notification.
     * @param context The app context.
     * @param notification The very build habit notification config.
     * @param game The game for which the notification is sent.
     */
    fun sendNotification(context: Context, notification: BuildHabitNotification, game: Game) {
        val pushBundle: Bundle = NotificationSender.getPushBundle("build_habit")
        // The config's notification ID travels with the push bundle under "NID".
        pushBundle.putString("NID", notification.notificationId)

        /** Opens the main activity with the game's PID **/
        val intent = Intent(context, MainActivity::class.java)
        // Opens MainActivity rather than the game screen; the game is passed only through the pid
        // extra.
        intent.putExtra("pid", game.packageNumber)

        val notificationSender: NotificationSender = NotificationSenderImpl()
        notificationSender.sendBrinetiaNotification(
            context,
            notification.title,
            notification.body,
            context.getString(R.string.brinetia_channel),
            NOTIFICATION_ID,
            intent,
            pushBundle
        )
    }

    /**
     * Checks the build habit notification conditions and schedules the notification if conditions
     * are met for this user.
     * @param context The app context.
     */
    fun setBuildHabitCheckAlarm(context: Context) {
        val buildHabitFeature = FeatureManager.getFeature("build_habit_push")
        val buildHabitNotification = BuildHabitNotification(context, buildHabitFeature)

        /** Checks that the check time falls on the user's day 1 **/
        val user = UserManager.localUser() ?: return
        // Random offset kept per user under "build_habit_random_time", keyed by uid, within the
        // 15-minute window.
        val randomTime = Time().getRandomTime(context, user.uid, randomTimeWindow, "build_habit_random_time")
        // Check time is placed before the configured send hour, shifted by the random offset.
        val checkTime = Time().getTimeBeforeHour(buildHabitNotification.sendHour, randomTime, true)
        // The alarm is set only when the check time falls on the user's day 1; any other day means
        // no alarm.
        val canSendNotificationsOnThatTime = user.isFirstPlayedDaysAgo(checkTime)

        if (!canSendNotificationsOnThatTime) {
            return
        }

        /** Set the check alarm **/
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("alarm_type", ALARM_TYPE)
        }
        // The alarm only runs checkForNotification later; the conditions are evaluated again when
        // it fires.
        AlarmReceiver().setAlarm(context, intent, ALARM_TYPE, checkTime)
    }
}
