/*
 * Schedules and delivers daily play reminder notifications. checkForNotifications loads the daily
 * play badge and hands it to scheduleDailyPlayNotification. That method builds candidates from the
 * daily_play_push feature params, filters them against the badge, the user and the clock, then
 * sets or cancels a type 6 alarm carrying the chosen candidate. sendNotification takes that
 * candidate back out of an intent, fills the time placeholders in its title and body, and posts
 * it. setDailyPlayCheckAlarm separately sets a type 10 alarm near 16:00 local time, and the object
 * keeps no mutable state between calls.
 */
package com.brinetia.brinetia.notification.singleton.dailyPlay

import android.content.Context
import android.content.Intent
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.model.dailyPlay.DailyPlayNotification
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.Calendar
import kotlin.math.ceil

object DailyPlayNotificationManager {

    /**
     * Width of the per-user random offset added to the 16:00 check time in setDailyPlayCheckAlarm.
     */
    private val checkIntervalMillis: Long = 1.hoursInMillis()

    /**
     * Replaces "(h)" with the whole hours left until the next local midnight, rounded down, and
     * "(m)" with timeLeft read as milliseconds and rounded up to minutes. For example, at 21:30
     * "(h)" becomes 2, and a timeLeft of 90000 becomes 2 minutes.
     */
    private fun fillTimePlaceholders(str: String, timeLeft: Int): String {
        var newStr = str

        val hasHour = str.contains("(h)")
        val hasMinute = str.contains("(m)")

        if (hasHour) {
            val endOfDay = Calendar.getInstance()
            endOfDay.set(Calendar.HOUR_OF_DAY, 0)
            endOfDay.set(Calendar.MINUTE, 0)
            endOfDay.set(Calendar.SECOND, 0)
            endOfDay.set(Calendar.MILLISECOND, 0)
            endOfDay.add(Calendar.DATE, 1)
            val hoursLeft = (endOfDay.timeInMillis - System.currentTimeMillis()) / (1000 * 60 * 60)
            newStr = str.replace("(h)", hoursLeft.toString())

            // The singular fix replaces every "hours" in the string, not only the one next to the
            // number.
            if (hoursLeft == 1L) {
                newStr = newStr.replace("hours", "hour")
            }
        }

        if (hasMinute) {
            val minutes = ceil(timeLeft / (1000.0 * 60)).toInt()
            newStr = newStr.replace("(m)", minutes.toString())

            if (minutes == 1) {
                newStr = newStr.replace("minutes", "minute")
            }
        }

        return newStr
    }

    internal fun scheduleDailyPlayNotification(
            context: Context,
            badge: DailyPlayBadge
    ) {
        // Each named param of the daily_play_push feature that getObjectParam returns as non-null
        // becomes one candidate; the others are skipped.
        val badgeNotifyFeatureObject = FeatureManager.getFeature(context, "daily_play_push")
        val params = badgeNotifyFeatureObject.params
        val allParams = arrayListOf<DailyPlayNotification>()

        JSONParser.convertJSONArrayToStringArray(params.names()).let { paramNames ->
            for (paramName in paramNames) {
                val param = badgeNotifyFeatureObject.getObjectParam(paramName)
                param?.let {
                    allParams.add(
                        DailyPlayNotification(param, badge.economyType, badge.timed)
                    )
                }
            }
        }

        // Every candidate that passes the filters overwrites this, so the last passing one in
        // param-name order is the one scheduled.
        var bestDPNoti: DailyPlayNotification? = null
        for (dpNoti in allParams) {
            val timeToSend: Long
            val currentDay = Calendar.getInstance()
            currentDay.set(Calendar.HOUR_OF_DAY, 0) //This needs to be 0 for comparison between currentTime and hourTime purposes
            currentDay.set(Calendar.MINUTE, 0)
            currentDay.set(Calendar.SECOND, 0)
            currentDay.set(Calendar.MILLISECOND, 0)

            val firstPlayedMillis = UserManager.localUser()?.firstPlayed ?: 0L

            // This is captured before currentDay is moved to noPlayHour below, so the first-day
            // check still compares against today's midnight.
            val currentDayTimeInMillis = currentDay.timeInMillis

            //This represents the latest time to send the notification in millis on the current day.
            val latestNotificationTimeInMillis: Long
            if (dpNoti.latestHour >= 0) {
                val hourTime = Calendar.getInstance()
                hourTime.timeInMillis = currentDay.timeInMillis
                hourTime.set(Calendar.HOUR_OF_DAY, dpNoti.latestHour)
                // A completed badge means today's goal is met, so the cutoff moves to the same
                // hour tomorrow.
                if (badge.isComplete()) {
                    hourTime.add(
                        Calendar.DATE,
                        1
                    ) //Add one day since we are calculating for the next day
                }
                latestNotificationTimeInMillis = hourTime.timeInMillis
            } else {
                latestNotificationTimeInMillis = Long.MAX_VALUE
            }

            val timeWhenPlayedToday: Long
            if (dpNoti.noPlayHour >= 0) {
                currentDay.set(Calendar.HOUR_OF_DAY, dpNoti.noPlayHour)
                currentDay.set(Calendar.MINUTE, 0)
                currentDay.set(Calendar.SECOND, 0)
                currentDay.set(Calendar.MILLISECOND, 0)
                // For example, noPlayHour 18 at 20:00 with an incomplete badge gives tomorrow
                // 18:00, while a completed badge always pushes the time to tomorrow.
                if (badge.isComplete() || System.currentTimeMillis() > currentDay.timeInMillis) {
                    currentDay.add(Calendar.DATE, 1)
                }
                timeWhenPlayedToday = currentDay.timeInMillis
            } else {
                timeWhenPlayedToday = -1
            }

            // The && binds before the ||, so partial progress on an unfinished badge, or no
            // noPlayHour, sends timeAfterPlay after the last play; otherwise the notification goes
            // out at the noPlayHour time.
            timeToSend =
                if (badge.getProgress() != 0 && !badge.isComplete() || dpNoti.noPlayHour <= -1) {
                    UserBadgeManager.lastPlayed + dpNoti.timeAfterPlay
                } else {
                    timeWhenPlayedToday
                }

            //Notification always conditions
            val isBadgeIncomplete = badge.isComplete() && dpNoti.noPlayHour <= -1
            val isForCorrectStreak =
                dpNoti.currentStreak == -1 || badge.currentStreak == dpNoti.currentStreak
            val isNotFirstDay =
                !dpNoti.firstDay || firstPlayedMillis > currentDayTimeInMillis
            val isUnderTime =
                dpNoti.latestHour >= 0 && timeToSend >= latestNotificationTimeInMillis || System.currentTimeMillis() >= timeToSend
            val isNotTime = dpNoti.noPlayHour <= -1 && badge.timePlayed <= 0

            if (isBadgeIncomplete || !isForCorrectStreak || !isNotFirstDay || isUnderTime || isNotTime) {
                continue
            }

            // Goal minus progress, or the full goal once the badge is complete, since it then
            // counts toward the next day; this becomes the "(m)" value at send time.
            dpNoti.timeLeft = badge.getGoal() - if (badge.isComplete()) 0 else badge.getProgress()
            dpNoti.timeToSend = timeToSend
            bestDPNoti = dpNoti

        }

        // Alarm type 6 is both the intent extra and the code given to setAlarm and cancelAlarm, so
        // when no candidate survives, the same type 6 alarm is cancelled.
        if (bestDPNoti != null) {
            val intent = Intent(context, AlarmReceiver::class.java)
                    .putExtra("alarm_type", 6)
                    .putExtra("dp_noti", bestDPNoti)

            AlarmReceiver().setAlarm(
                    context, intent,
                    6, bestDPNoti.timeToSend - System.currentTimeMillis()
            )
        }

        if (bestDPNoti == null) {
            AlarmReceiver().cancelAlarm(context, 6)
        }
    }

    fun checkForNotifications(context: Context) {
        // Scheduling happens only for a non-null badge; a null result leaves any existing type 6
        // alarm as it is.
        UserBadgeManager.getDailyPlay(context, { dailyPlay ->
            if (dailyPlay != null) {
                scheduleDailyPlayNotification(context, dailyPlay)
            }
        }, null)
    }

    fun sendNotification(context: Context, intent: Intent) {
        if(FeatureManager.checkEnabled(context, "daily_play_notif_v2")) {
            // Nothing is sent while the v2 daily play feature is enabled.
            return
        }
        // An intent without the candidate parcel ends silently without sending.
        val dpNoti: DailyPlayNotification = intent.getParcelableExtra("dp_noti") ?: return

        val timeRemaining = dpNoti.timeLeft

        val title = fillTimePlaceholders(dpNoti.title, timeRemaining)
        val body = fillTimePlaceholders(dpNoti.body, timeRemaining)

        // TITLE in the push bundle carries the already-filled title, not the raw template.
        val pushBundle = NotificationSender.getPushBundle("daily_play")
        pushBundle.putString("TITLE", title)

        val activityIntent = Intent(context, MainActivity::class.java)

        val notificationSender = NotificationSenderImpl()
        notificationSender.sendBrinetiaNotification(
                context, title,
                body,
                context.getString(R.string.brinetia_channel), 130, activityIntent,
                pushBundle
        )
    }

    /**
     * Nothing is scheduled without a local user. The delay comes from getRandomTime keyed by the
     * user's uid, the one-hour interval and a fixed key.
     */
    fun setDailyPlayCheckAlarm(context: Context) {
        val user = UserManager.localUser() ?: return
        val delay = Time().getRandomTime(
            context, user.uid, checkIntervalMillis,
            "daily_play_random_time"
        )

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 16)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // The past check uses bare 16:00 before the delay is added, so at 16:20 the alarm moves to
        // tomorrow even if today's 16:00 plus the delay is still ahead.
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1)
        }
        calendar.timeInMillis += delay

        val intent = Intent(context, AlarmReceiver::class.java)
                .putExtra("alarm_type", 10)

        // The type 10 alarm intent carries no payload beyond its alarm type.
        AlarmReceiver().setAlarm(
                context, intent, 10,
                calendar.timeInMillis - System.currentTimeMillis()
        )
    }
}
