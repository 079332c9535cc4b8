/*
 * Schedules, cancels and handles one-shot and repeating broadcasts that AlarmManager delivers back
 * to this receiver. Each alarm is a PendingIntent keyed by its request code, and the same code is
 * stored in the intent under ALARM_TYPE_ARG. onReceive reads that extra to pick the handler.
 * PendingIntent matching ignores extras, so an existing alarm is cancelled before a new one is
 * set; this lets the replacement carry the new intent's extras.
 */
package com.brinetia.shared.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinetia.shared.analytics.ReferrerForwarder
import com.brinetia.shared.timeplay.TimeHelper
import com.brinetia.shared.user.BadgeNotificationManager
import org.apache.commons.lang3.SerializationUtils
import java.util.Calendar
import java.util.Random

class AlarmReceiver : BroadcastReceiver() {

    companion object {
        const val ALARM_TYPE_ARG = "alarm_type"
        const val GAME_ARG = "game"
        const val CONVERSATION_ARG = "conversation"
        const val UID_ARG = "uid"

        const val BADGE_NOTIFICATION_BADGE = "badge"

        /**
         * Durations are in milliseconds; for example, 3,600,000 ms is 60 minutes.
         */
        const val ONE_HOUR: Long = 3600000
        const val TWO_HOURS: Long = 7200000
        const val THIRTY_MINUTES: Long = 1800000

        /**
         * Alarm types double as request codes, so each type maps to one PendingIntent slot.
         */
        const val TIME_SERVICE = 0
        const val GAME_PLAY_PUSH = 1
        const val GAME_CHAT_HISTORY_PUSH = 2
        const val PRIVATE_CHAT_HISTORY_PUSH = 3
        const val BADGE_RETENTION_NOTIFICATION = 4
        const val INSTALL_PUSH = 5
    }

    private fun alarmExists(context: Context, requestCode: Int): Boolean {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra(ALARM_TYPE_ARG, requestCode)
        }
        return this.alarmExists(context, intent, requestCode)
    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent. A
     * non-null result therefore means a matching one is still live, where matching means the same
     * request code and target, with extras not compared.
     */
    @Suppress("SameParameterValue")
    private fun alarmExists(context: Context, intent: Intent, requestCode: Int): Boolean = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE) != null

    private fun cancelAlarm(context: Context, intent: Intent, requestCode: Int) {
        if (!alarmExists(context, intent, requestCode)) return
        val alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0)
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(alarmIntent)
        // Cancelling the PendingIntent itself, not only the alarm, makes alarmExists report false
        // afterwards and lets the next getBroadcast build a fresh one with new extras.
        alarmIntent.cancel()
    }

    fun cancelAlarm(context: Context, requestCode: Int) {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra(ALARM_TYPE_ARG, requestCode)
        }
        cancelAlarm(context, intent, requestCode)
    }

    fun cancelAllAlarms(context: Context) {
        // Covers request codes 0 through 10, eleven in all, which includes every type constant
        // above.
        for (alarmId in 0..10) this.cancelAlarm(context, alarmId)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the extra yields -1, which matches no branch, so the broadcast is
        // ignored.
        when (intent.getIntExtra(ALARM_TYPE_ARG, -1)) {

            TIME_SERVICE -> {
                TimeHelper.startTimeService(context, false, false)
            }

            GAME_PLAY_PUSH -> {
                GamePlayPushReceiver.onReceive(context)
            }

            GAME_CHAT_HISTORY_PUSH -> {
                val game = intent.getByteArrayExtra(GAME_ARG)
                val uid = intent.getStringExtra(UID_ARG)
                // The notification is sent only when the serialized game is present and the uid is
                // non-empty.
                if (game != null && uid != null && uid != "") {
                    GameChatNotificationManager.sendNewMessagesNotification(context, SerializationUtils.deserialize(game), uid)
                }
            }

            PRIVATE_CHAT_HISTORY_PUSH -> {
                val conversation = intent.getByteArrayExtra(CONVERSATION_ARG)
                val uid = intent.getStringExtra(UID_ARG)
                if (conversation != null && uid != null && uid != "") {
                    PrivateChatNotificationManager.sendNewMessagesNotification(context, SerializationUtils.deserialize(conversation), uid)
                }
            }

            BADGE_RETENTION_NOTIFICATION -> {
                val badgeData = intent.getByteArrayExtra(BADGE_NOTIFICATION_BADGE)
                BadgeNotificationManager.getInstance().sendNotification(SerializationUtils.deserialize(badgeData))
            }

            INSTALL_PUSH -> {
                ReferrerForwarder.sendNotification(context)
            }

        }
    }

    fun setAlarm(context: Context, requestCode: Int, time: Long) {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra(ALARM_TYPE_ARG, requestCode)
        }

        this.setAlarm(context, intent, requestCode, time)
    }

    /**
     * Replaces any alarm with the same request code and fires once, time milliseconds from now,
     * waking the device through RTC_WAKEUP. For example, time = ONE_HOUR fires an hour after the
     * call.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setAlarm(context: Context, intent: Intent, requestCode: Int, time: Long) {
        if (alarmExists(context, intent, requestCode)) cancelAlarm(context, intent, requestCode)
        val alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0)

        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        if (alarmMgr != null) {
            val calendar: Calendar = Calendar.getInstance()
            alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis + time, alarmIntent)
        }
    }

    fun setAlarmRepeating(context: Context, requestCode: Int, time: Long) {
        // An existing alarm is left untouched, so a second call with a different interval has no
        // effect. Otherwise the first delivery is immediate and later ones repeat every time
        // milliseconds.
        if (alarmExists(context, requestCode)) return
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra(ALARM_TYPE_ARG, requestCode)
        }
        val alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0)

        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        if (alarmMgr != null) {
            val calendar: Calendar = Calendar.getInstance()
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, time, alarmIntent)
        }
    }

    /**
     * Fires once at a random point from 30 minutes up to time plus 30 minutes from now, replacing
     * any alarm with the same code.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setAlarmWindow(context: Context, intent: Intent, requestCode: Int, time: Long) {
        if (alarmExists(context, intent, requestCode)) cancelAlarm(context, intent, requestCode)
        val alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0)

        val randomFactor = Random().nextDouble()
        // For example, time = TWO_HOURS with a factor of 0.25 gives 1,800,000 + 1,800,000 =
        // 3,600,000 ms, so the alarm fires an hour from now.
        val randomOffset = (randomFactor * time).toLong() + THIRTY_MINUTES

        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        if (alarmMgr != null) {
            val calendar: Calendar = Calendar.getInstance()
            alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis + randomOffset, alarmIntent)
        }
    }

}
