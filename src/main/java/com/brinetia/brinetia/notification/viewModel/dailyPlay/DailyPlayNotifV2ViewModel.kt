/*
 * Schedules and builds the daily play reminder. The companion sets the send, refresh and
 * reschedule alarms through AlarmReceiver from the "daily_play_notif_v2" feature's time of day. It
 * also exposes sendNotification, which builds and shows a notification via NotificationFactory,
 * and refreshDailyPlayBadge, which reloads badge data. Each instance fixes a version string once
 * in init from two feature flags, and the title and body switch on that version. Whether it may
 * show depends on the daily play state held by UserBadgeManager.
 */
package com.brinetia.brinetia.notification.viewModel.dailyPlay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.util.notification.NotificationUtils
import com.brinetia.common.util.time.Time
import com.brinetia.common.viewModel.viewModels.notification.NotificationViewModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.model.factory.notification.NotificationFactory
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.Calendar

/**
 * Daily play reminder notification; its title and body depend on the [version]
 * assigned to the user from feature flags
 */
class DailyPlayNotifV2ViewModel: NotificationViewModel() {

    companion object {
        /**
         * The refresh alarm is placed this long before the send alarm.
         */
        private val refreshLeadMs = minutesInMillis(10)
        /**
         * Default time of day handed to getMillisUntilTimeTomorrow for the reschedule alarm.
         */
        private val rescheduleDefaultMs = hoursInMillis(12)

        const val TYPE_GENERIC  = "GENERIC"
        const val TYPE_TIMED    = "TIMED"
        const val TYPE_UNTIMED  = "UNTIMED"

        fun scheduleNotification(context: Context) {
            val featureRef = FeatureManager.getFeature("daily_play_notif_v2")
            val scheduledTimeMs = featureRef.getLongParam("time_of_day_ms")
            // When the feature is disabled the function returns before any alarm is set.
            if (!featureRef.enabled) return
            // 25: reschedule alarm, 24: send alarm, 23: refresh alarm
            if (AlarmReceiver().alarmExists(context, 25)) return
            // Send and refresh alarms are set only when both values are positive. For example, if
            // sendTime is 5 minutes, refreshTime is 5 − 10 = −5 minutes, so neither is set and
            // only the reschedule alarm goes in.
            with(getTimings(scheduledTimeMs)) {
                if (sendTime > 0 && refreshTime > 0) {
                    AlarmReceiver().setAlarm(context, 24, sendTime)
                    AlarmReceiver().setAlarm(context, 23, refreshTime)
                }
                // The reschedule alarm is set even when the send and refresh alarms were skipped,
                // so scheduling runs again later; while it exists, the early return above blocks
                // any new scheduling.
                AlarmReceiver().setAlarm(context, 25, rescheduleTime)
            }
        }

        @VisibleForTesting
        fun getTimings(
            sendTime: Long, rescheduleTime: Long = rescheduleDefaultMs,
            now: Calendar = Calendar.getInstance()
        ): Timings {
            // now is injectable for tests, and both the today and tomorrow values come from the
            // same Calendar, so they are consistent.
            val sendOffset = Time().getMillisUntilTimeToday(sendTime, now)
            val refreshOffset = sendOffset - refreshLeadMs
            val rescheduleOffset =
                Time().getMillisUntilTimeTomorrow(rescheduleTime, now)
            return Timings(sendOffset, refreshOffset, rescheduleOffset)
        }

        fun sendNotification(context: Context) {
            NotificationFactory.createDailyPlayV2Notification(context).show(context)
        }

        fun refreshDailyPlayBadge(context: Context) {
            // Both extra arguments are passed as null.
            UserBadgeManager.getDailyPlay(context, null, null)
        }
    }

    /**
     * Despite the field names, these hold the values getTimings computes from now, not clock
     * times.
     */
    data class Timings(
        val sendTime: Long, val refreshTime: Long, val rescheduleTime: Long
    )

    override val type       = "daily_play_2_notification"
    override val channelId  = 1239

    override val analyticsBundle: Bundle = NotificationUtils.getPushBundle(type)

    /**
     * Starts as GENERIC and is replaced in init; a var so tests can set it directly.
     */
    @VisibleForTesting
    var version: String = TYPE_GENERIC

    /**
     * Flags are read once here, so a flag change affects only new instances. The local version
     * shadows the property, hence this.version.
     */
    init {
        val generalRef = FeatureManager.getFeature("daily_play_notif_v2")
        // When the "daily_play" feature has no "timed" parameter, it is treated as timed.
        val version = generalRef.getIntParam("notif_version")
        val dailyPlayRef = FeatureManager.getFeature("daily_play")
        val timedDailyPlay = dailyPlayRef.getBooleanParam("timed", true)
        this.version = getVersion(version, timedDailyPlay)
    }

    override fun canShowNotification(context: Context): Boolean {
        // A completed daily play never notifies; otherwise only a multiple day daily play does.
        if (UserBadgeManager.dailyPlayIsComplete()) return false
        return UserBadgeManager.dailyPlayIsMultipleDays()
    }

    override fun getTitle(context: Context): String {
        // TIMED and UNTIMED share one title; GENERIC uses the option 2 title.
        return context.getString(
            if (version == TYPE_TIMED || version == TYPE_UNTIMED)
                R.string.notification_daily_play_title
            else
                R.string.notification_daily_play_option2_title
        )
    }

    override fun getBody(context: Context): String { return getBodyLogic(context) }

    // Body text for the current version; the defaults are read from the daily play badge
    @VisibleForTesting
    fun getBodyLogic(
        context: Context, timeLeft: String = UserBadgeManager.dailyPlayMinutesLeft(),
        streak: Int = UserBadgeManager.dailyPlayStreak()
    ): String {
        // TIMED inserts the minutes left, UNTIMED has fixed text, and GENERIC inserts the streak
        // as text, e.g. streak 5 becomes "5".
        return when (version) {
            TYPE_TIMED -> context.insertString(R.string.notification_daily_play_timed_body, timeLeft)
            TYPE_UNTIMED -> context.getString(R.string.notification_daily_play_untimed_body)
            else -> context.insertString(R.string.notification_daily_play_option2_body, "$streak")
        }
    }

    @VisibleForTesting
    fun getVersion(notifVersion: Int, timed: Boolean): String =
        when {
            // Only notif_version 1 gives a non-generic version: (1, true) gives TIMED, (1, false)
            // gives UNTIMED, and (2, true) gives GENERIC.
            notifVersion == 1 && timed -> TYPE_TIMED
            notifVersion == 1 && !timed -> TYPE_UNTIMED
            else -> TYPE_GENERIC
        }

    override fun getChannelName(context: Context): String {
        return context.getString(R.string.brinetia_channel)
    }

    override fun getIntent(context: Context): Intent {
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP reuses
        // an existing MainActivity and closes the activities above it.
        return Intent(context, MainActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
            or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }
}
