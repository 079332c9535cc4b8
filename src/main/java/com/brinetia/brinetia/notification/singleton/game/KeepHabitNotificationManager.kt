/*
 * Shows a keep-habit push for the game returned by GameManager.getKeepPlayingGame, using texts and
 * thresholds from the keep_habit_push feature config. checkForNotification checks the user against
 * those thresholds and calls sendNotification, which builds the title, extras and MainActivity
 * intent. setKeepHabitCheckAlarm sets an AlarmReceiver alarm of type 17 for a time derived from
 * the configured send hour plus a per-user random offset.
 */
package com.brinetia.brinetia.notification.singleton.game

import android.content.Context
import android.content.Intent
import com.brinetia.common.extension.hasContents
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.model.game.KeepHabitNotification
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.MainActivity

object KeepHabitNotificationManager {

    /**
     * Width of the per-user random shift applied to the alarm time.
     */
    private val randomTimeWindowMillis = minutesInMillis(15)

    fun checkForNotification(context: Context) {
        val feature = FeatureManager.getFeature("keep_habit_push")
        val notification = KeepHabitNotification(context, feature)
        // Without a local user nothing happens; the feature config has already been read by this
        // point.
        val user = UserManager.localUser() ?: return
        val appContext = AppManager.getAppContext()
        // Without an app context, null is passed to getKeepPlayingGame as the last played game.
        val lastPlayedGame = if (appContext != null) {
            PrefUtils.getStringNullable(appContext, "last_played_game")
        } else {
            null
        }
        val keepPlayingGame = GameManager.getKeepPlayingGame(lastPlayedGame)

        if (keepPlayingGame == null) {
            return
        }

        //user signed up long enough ago, has earned GXP, installed enough games, and the game has a title
        val canSendNotification = (user.hoursSinceFirstPlayed() > notification.hoursSinceSignUp)
                && user.totalGXP > 0 && user.totalGames >= notification.nbGamesInstalled && keepPlayingGame.title.hasContents()

        if (canSendNotification) {
            sendNotification(context, notification, keepPlayingGame)
        }
    }

    /**
     * The game title is inserted into the configured title, while the body is used exactly as
     * configured. The config's notificationId is stored as NID in the extras, and the intent
     * carries the game's package number as pid.
     */
    fun sendNotification(context: Context, notification : KeepHabitNotification, game : Game) {
        val extraInfo = NotificationSender.getPushBundle("keep_habit")
        extraInfo.putString("NID", notification.notificationId)
        val title = StringHelper.insertString(notification.title, game.title)
        val body = notification.body

        val brinetiaIntent = Intent(context, MainActivity::class.java)
        brinetiaIntent.putExtra("pid", game.packageNumber)

        val notificationSender : NotificationSender = NotificationSenderImpl()
        val channel = context.getString(R.string.brinetia_channel)
        notificationSender.sendBrinetiaNotification(context, title, body, channel, 144, brinetiaIntent, extraInfo)
    }


    /**
     * Schedules an alarm to check for the keep habit notification at the configured send hour,
     * shifted by a per-user random time.
     */
    fun setKeepHabitCheckAlarm(context: Context) {
        val feature = FeatureManager.getFeature("keep_habit_push")
        val notification = KeepHabitNotification(context, feature)
        val user = UserManager.localUser() ?: return

        // The random offset lies within a 15-minute window and is keyed by the user's uid and a
        // preference key.
        val randomTime = Time().getRandomTime(context, user.uid, randomTimeWindowMillis, "keep_habit_random_time")
        val sendTime = Time().getTimeBeforeHour(notification.sendHour, randomTime, true)

        // No alarm is set when isFirstPlayedDaysAgo returns true for the computed time.
        if (user.isFirstPlayedDaysAgo(sendTime)) return

        val intent = Intent(context, AlarmReceiver::class.java)
        // The same value 17 goes into the intent and is also passed to setAlarm.
        intent.putExtra("alarm_type", 17)
        AlarmReceiver().setAlarm(context, intent, 17, sendTime)
    }
}
