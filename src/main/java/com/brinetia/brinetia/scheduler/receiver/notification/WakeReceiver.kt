/*
 * Reacts to three system broadcasts. After boot it restores the repeating hourly alarm at a
 * two-hour interval, calls FcmTopicSubscriber.subscribeTopics, and may restart time tracking. On
 * both screen-on and unlock it shows whatever notification WakeNotificationManager returns, if
 * any.
 */
package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.notification.singleton.wake.WakeNotificationManager
import com.brinetia.timetracking.util.TimeTrackingUtil
import unnamed.FcmTopicSubscriber
import androidx.annotation.Keep

@Keep
class WakeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // restore the repeating alarm after a reboot
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            // AlarmManager alarms and their PendingIntents do not survive a reboot.
            // setRepeatingAlarm's FLAG_NO_CREATE probe therefore finds nothing and schedules the
            // alarm again, with its first firing due at once.
            AlarmReceiver.setRepeatingAlarm(
                context,
                AlarmReceiver.Helper.ALARM_HOURLY_ID,
                AlarmReceiver.twoHourIntervalMillis
            )
            FcmTopicSubscriber.subscribeTopics()
            // restore tracking
            if (!GameAchievement.isGameAchievementsEnabled(context))
                TimeTrackingUtil.startTracking(context, null, false)

        }

        if (Intent.ACTION_USER_PRESENT == intent.action) {
            // this is fired when the keyguard is dismissed, AKA upon unlocking device
            val readyToSend = WakeNotificationManager.getNotificationToShow()
            readyToSend?.show(context)
        }

        // Takes the same path as ACTION_USER_PRESENT, so turning the screen on and unlocking each
        // ask the manager for a notification.
        if (Intent.ACTION_SCREEN_ON == intent.action) {

            val readyToSend = WakeNotificationManager.getNotificationToShow()
            readyToSend?.show(context)
        }
    }
}
