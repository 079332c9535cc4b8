/*
 * Entry points for daily-play notifications. fetchAndScheduleDailyPlay asks BadgeManager for the
 * state and hands it to DailyPlayAlarmTask. showDailyPlayNotification takes the
 * DailyPlayNotification parcelled into an alarm intent, fills its time placeholders with
 * replaceTimePlaceholders, and posts it. scheduleDailyPlayAlarm separately sets a type-10 alarm
 * for 16:00 plus a random offset for each user.
 */
package com.brinetia.brinetia.notification.singleton.dailyPlay

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.Calendar
import kotlin.math.ceil
import unnamed.ContestTimeUtils
import unnamed.Logger
import unnamed.LogException
import unnamed.NotificationBuilder
import unnamed.NotificationHelper
import unnamed.RemoteConfig
import unnamed.TimeUtils

// Window for the per-user random offset added to the alarm time.
val RANDOM_WINDOW = TimeUtils.toMillis(1)

internal fun fetchAndScheduleDailyPlay(context: Context) {
    BadgeManager.getDailyPlayState(context, DailyPlayAlarmTask(context), null)
}

/**
 * "(h)" becomes the whole hours left until next midnight, and "(m)" becomes delayMillis rounded up
 * to minutes. The singular swap replaces every "hours" or "minutes" in the string.
 */
internal fun replaceTimePlaceholders(delayMillis: Int, inputString: String) : String {
    var replacedString = inputString
    val hasTimeToGo = replacedString.contains("(h)")
    val hasMinutesToGo = replacedString.contains("(m)")

    if (hasTimeToGo) {
        val resetHour = 0
        val currTimeCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, resetHour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // This moves to the next midnight, so the difference below is always positive.
        currTimeCalendar.add(Calendar.DATE, 1)

        val diff = currTimeCalendar.timeInMillis - System.currentTimeMillis()

        // Integer division truncates. At 22:30 the 1.5 hours left become 1, and then "hours"
        // becomes "hour".
        val hour = diff / (60 * 60 * 1000)
        replacedString =
            replacedString.replace("(h)", hour.toString())
        if (hour == 1L) {
            replacedString = replacedString.replace("hours", "hour")
        }
    }

    if (hasMinutesToGo) {
        // Example: 90000 ms is 1.5 minutes and rounds up to 2.
        val minutes: Int = ceil(delayMillis / (60 * 1000).toDouble()).toInt()
        replacedString =
            replacedString.replace("(m)", minutes.toString())
        if (minutes == 1) {
            replacedString = replacedString.replace("minutes", "minute")
        }
    }

    return replacedString
}

fun showDailyPlayNotification(context: Context, intent: Intent) {
    // When this flag is true, the notification is suppressed entirely.
    val disableDailyV2Notification = RemoteConfig.getBoolean(context, "daily_play_notif_v2")

    if (disableDailyV2Notification) return

    // From API 33 the typed overload is used. Older versions use the untyped call with a safe
    // cast, so a wrong type yields null.
    val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra("dp_noti", DailyPlayNotification::class.java)
    } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Parcelable>("dp_noti") as? DailyPlayNotification
    }

    // The notification is logged and dropped if the extra is missing or of the wrong type.
    if (notification == null) {
        Logger.logError("DailyPlayNotificationManager notification didn't send", LogException())
        return
    }

    val remainingTime = notification.remainingMillis

    val title = replaceTimePlaceholders(remainingTime, notification.title)
    val body = replaceTimePlaceholders(remainingTime, notification.body)

    val bundle = NotificationHelper.bundleFactory.create("daily_play")
    bundle.putString("TITLE", title)

    val deeplinkIntent = Intent(context, MainActivity::class.java)

    val notificationBuilder = NotificationBuilder()
    val channelId = context.getString(R.string.brinetia_channel)
    NotificationHelper.notifier.show(
        notificationBuilder,
        context,
        title,
        body,
        channelId,
        130,
        deeplinkIntent,
        bundle
    )
}

internal fun scheduleDailyPlayAlarm(context: Context) {
    val user = UserManager.getLocalUser() ?: return
    val offset = ContestTimeUtils.getRandomOffset(
        RANDOM_WINDOW,
        context,
        user.uid,
        "daily_play_random_time"
    )

    // Example: at 17:00 the base moves to tomorrow at 16:00. The offset is added after the
    // rollover check.
    Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 16)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        if (timeInMillis < System.currentTimeMillis()) {
            add(Calendar.DAY_OF_MONTH, 1)
        }
        timeInMillis += offset
    }.also {
        val broadCastAlarmIntent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("alarm_type", 10)
        }
        AlarmReceiver().scheduleAlarm(context, broadCastAlarmIntent, 10, it.timeInMillis - System.currentTimeMillis())
    }
}
