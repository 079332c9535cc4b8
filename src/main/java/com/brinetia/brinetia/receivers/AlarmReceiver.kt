package com.brinetia.brinetia.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.ReferrerForwarder
import com.brinetia.brinetia.badges.Badge
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.notification.singleton.loyalty.LoyaltyNotificationManager
import com.brinetia.brinetia.notification.singleton.contest.ContestNotificationManager
import com.brinetia.brinetia.notification.singleton.dailyPlay.DailyPlayNotificationManager
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.user.BadgeNotificationManager
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.utils.FeatureManager
import java.util.Calendar
import java.util.Random
import org.apache.commons.lang3.SerializationUtils

/**
 * Broadcast receiver that executes code when alarms go off
 */
class AlarmReceiver : BroadcastReceiver() {
    /** static members  */
    companion object {
        const val ALARM_TYPE_ARG = "alarm_type"
        const val UID_ARG = "uid"
        const val CONVERSATION_ARG = "conversation"
        const val GAME_ARG = "game"
        const val BADGE_NOTIFICATION_BADGE = "badge"
        /** Time constants  */
        const val THIRTY_MINUTES = (1000 * 60 * 30).toLong()
        const val TWO_HOURS = (1000 * 60 * 60 * 2).toLong()

        const val GAME_PLAY_PUSH = 1
        const val GAME_CHAT_HISTORY_PUSH = 2
        const val PRIVATE_CHAT_HISTORY_PUSH = 3

        const val BADGE_RETENTION_NOTIFICATION = 4
        const val INSTALL_PUSH = 5

        const val DAILY_PLAY_PUSH = 6
        const val CONTEST_LIVE_PUSH = 7
        const val CONTEST_ALMOST_DONE = 8
        const val CONTEST_CHECK = 9

        const val DAILY_PLAY_CHECK = 10
        const val IDLE_NOTIFICATION = 11
        const val ORDER_APPROVED_RETENTION = 12
        const val LOYALTY_STATUS_EXPIRE = 13
        const val SENSOR_COLLECTION = 14
        const val DAILY_PLAY_NOTIFICATION = "dp_noti"
        const val CONTEST_NOTIFICATION = "contest_noti"
    }

    /** abstract methods  */
    override fun onReceive(context: Context, intent: Intent) {
        // Missing type yields -1, which falls to the empty else branch.
        val receivingType = intent.getIntExtra(ALARM_TYPE_ARG, -1)
        when (receivingType) {
            1 -> GamePlayPushReceiver.onReceive(context)
            2 -> {
                val gameBytes = intent.getByteArrayExtra(GAME_ARG)
                val chatUid = intent.getStringExtra(UID_ARG)
                // The empty uid is rejected along with null, so no notification is built without a
                // chat id.
                if (gameBytes != null && chatUid != null && chatUid != "") {
                    val game = SerializationUtils.deserialize<Game>(gameBytes)
                    GameChatNotificationManager.sendNewMessagesNotification(context, game, chatUid)
                }
            }
            3 -> {
                val conversationBytes = intent.getByteArrayExtra(
                    CONVERSATION_ARG
                )
                val conversationUid = intent.getStringExtra(UID_ARG)
                if (conversationBytes != null && conversationUid != null && conversationUid != "") {
                    val conversation = SerializationUtils.deserialize<Conversation>(conversationBytes)
                    PrivateChatNotificationManager.sendNewMessagesNotification(context, conversation, conversationUid)
                }
            }
            // Unlike types 2 and 3, the badge bytes are not checked for null before deserializing.
            4 -> BadgeNotificationManager.getInstance().sendNotification(
                    SerializationUtils.deserialize<Badge>(
                        intent.getByteArrayExtra(
                            BADGE_NOTIFICATION_BADGE
                        )
                    )
                )
            INSTALL_PUSH -> ReferrerForwarder.sendNotification(context)
            DAILY_PLAY_PUSH -> DailyPlayNotificationManager.sendNotification(context, intent)
            CONTEST_LIVE_PUSH -> ContestNotificationManager.showNotification(context, intent)
            CONTEST_ALMOST_DONE -> ContestNotificationManager.showNotification(context, intent)
            CONTEST_CHECK -> ContestNotificationManager.start(context)
            DAILY_PLAY_CHECK -> {
                DailyPlayNotificationManager.setDailyPlayCheckAlarm(context)
                DailyPlayNotificationManager.checkForNotifications(context)
            }
            IDLE_NOTIFICATION -> {
                val defaultTitle = context.getString(R.string.idle_notification_title)
                val defaultBody = context.getString(R.string.idle_notification_body)
                val titleManual = FeatureManager.getStringParam("idle_notification", "title")
                val bodyManual = FeatureManager.getStringParam("idle_notification", "body")
                // A non-empty remote string overrides the resource default; an empty one keeps the
                // default.
                val idleTitle = if (titleManual.length > 0) FeatureManager.getStringParam("idle_notification", "title") else defaultTitle
                val idleBody = if (bodyManual.length > 0) FeatureManager.getStringParam("idle_notification", "body") else defaultBody
                // Fixed notification id 1996, so a new idle notification replaces the previous
                // one.
                NotificationSender().sendNotification(context, idleTitle, idleBody, context.getString(R.string.brinetia_channel), 1996, Intent(), false)
            }
            ORDER_APPROVED_RETENTION -> OrderRetentionNotificationManager.sendNotification(context)
            LOYALTY_STATUS_EXPIRE -> LoyaltyNotificationManager.sendLoyaltyStatusExpireNotification(context)
            SENSOR_COLLECTION -> DataCollectionManager.startSensorCollection("raw_sensor")
            else -> {
            }
        }
    }

    /**
     * Set an alarm to trigger the Receiver after a certain amount of time from now
     * @param context the context of the application
     * @param receivingDesignation the type defining how to handle the alarm
     * @param timeFromNow how long from now to wait to trigger the alarm
     */
    fun setAlarm(context: Context, receivingDesignation: Int, timeFromNow: Long) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(ALARM_TYPE_ARG, receivingDesignation)
        setAlarm(context, intent, receivingDesignation, timeFromNow)
    }

    /**
     * Set an alarm to trigger the Receiver after a certain amount of time from now
     * @param context the context of the application
     * @param alarmIntent an intent that handles the behavior of the Receiver when this alarm triggers
     *
     * @param receivingDesignation the type defining how to handle the alarm
     * @param timeFromNow how long from now to wait to trigger the alarm
     */
    fun setAlarm(context: Context, alarmIntent: Intent, receivingDesignation: Int, timeFromNow: Long) {
        // Cancelling first also cancels the old PendingIntent, so flag 0 below makes a fresh one
        // carrying this intent's extras rather than reusing stale ones.
        if (alarmExists(context, alarmIntent, receivingDesignation)) {
            cancelAlarm(context, alarmIntent, receivingDesignation)
        }
        // Replaces any pending alarm with the same request code and matching intent, so at most
        // one alarm per designation is pending; a different type reusing the code would overwrite
        // it.
        val pi = PendingIntent.getBroadcast(context, receivingDesignation, alarmIntent, 0)
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        am?.set(AlarmManager.RTC, Calendar.getInstance().timeInMillis + timeFromNow, pi)
    }

    /**
     * Set an alarm at a random time from now, between thirty minutes and thirty minutes plus the timeWindow
     * @param context the context of the application
     * @param alarmIntent an intent that handles the behavior of the Receiver when this alarm triggers
     *
     * @param receivingDesignation the type defining how to handle the alarm
     * @param timeWindow what time window we are picking a millisecond within.
     */
    fun setAlarmWindow(context: Context, alarmIntent: Intent, receivingDesignation: Int, timeWindow: Long) {
        if (alarmExists(context, alarmIntent, receivingDesignation)) {
            cancelAlarm(context, alarmIntent, receivingDesignation)
        }
        val pi = PendingIntent.getBroadcast(context, receivingDesignation, alarmIntent, 0)
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val rand = Random()
        // Offset falls in [30 min, 30 min + timeWindow); e.g. a TWO_HOURS window gives a delay
        // between 30 and 150 minutes. A negative window can pull it below thirty minutes.
        val timeOffset = THIRTY_MINUTES + (timeWindow * rand.nextDouble()).toLong()
        am?.set(AlarmManager.RTC, Calendar.getInstance().timeInMillis + timeOffset, pi)
    }

    /**
     * Sets a repeating alarm, starting now
     * @param context the context of the application
     * @param receivingDesignation the type defining how to handle the alarm
     * @param repeatingTime the time between repetitions in milliseconds
     */
    fun setAlarmRepeating(context: Context, receivingDesignation: Int, repeatingTime: Long) {
        // Never reschedules an existing repeating alarm, so a changed repeatingTime has no effect
        // until the alarm is cancelled.
        if (alarmExists(context, receivingDesignation)) {
            return
        }
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(ALARM_TYPE_ARG, receivingDesignation)
        val pi = PendingIntent.getBroadcast(context, receivingDesignation, intent, 0)
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // First run is due immediately, then every repeatingTime ms; RTC does not wake the device,
        // so it fires on the next wake.
        am?.setRepeating(AlarmManager.RTC, Calendar.getInstance().timeInMillis, repeatingTime, pi)
    }

    /**
     * Tells us if a certain prescribed alarm exists
     * @param context the context of the application
     * @param receivingDesignation the type of receiver a certain alarm would be connected to (identifying the actions to take)
     */
    private fun alarmExists(context: Context, receivingDesignation: Int): Boolean {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(ALARM_TYPE_ARG, receivingDesignation)
        return alarmExists(context, intent, receivingDesignation)
    }

    /**
     * Tells us if a certain prescribed alarm exists
     * @param context the context of the application
     * @param receivingDesignation the type of receiver a certain alarm would be connected to (identifying the actions to take)
     */
    fun alarmExists(context: Context, intent: Intent, receivingDesignation: Int): Boolean {
        // FLAG_NO_CREATE returns null instead of creating, so this only queries; the match uses
        // request code and intent filter equality, not extras.
        return PendingIntent.getBroadcast(context, receivingDesignation, intent, PendingIntent.FLAG_NO_CREATE) != null
    }

    /**
     * Cancels a certain prescribed alarm
     * @param context the context of the application
     * @param receivingDesignation the type of receiver a certain alarm would be connected to (identifying the actions to take)
     */
    fun cancelAlarm(context: Context, receivingDesignation: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(ALARM_TYPE_ARG, receivingDesignation)
        cancelAlarm(context, intent, receivingDesignation)
    }

    /**
     * Cancels a certain prescribed alarm
     * @param context the context of the application
     * @param alarmIntent an intent that handles the behavior of the Receiver when this alarm triggers
     * @param receivingDesignation the type of receiver a certain alarm would be connected to (identifying the actions to take)
     */
    fun cancelAlarm(context: Context, alarmIntent: Intent, receivingDesignation: Int) {
        if (!alarmExists(context, alarmIntent, receivingDesignation)) {
            return
        }
        val pi = PendingIntent.getBroadcast(context, receivingDesignation, alarmIntent, 0)
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        am?.cancel(pi)
        // Cancelling the PendingIntent too makes later alarmExists checks return false.
        pi.cancel()
    }

    /**
     * Cancel all game alarms basically everything
     * @param context the context of the application
     */
    fun cancelAllAlarms(context: Context) {
        // Covers request codes 0 through 10 inclusive; alarms set with designations 11 to 14 are
        // not cancelled here.
        for (i in 0..10) {
            cancelAlarm(context, i)
        }
    }
}
