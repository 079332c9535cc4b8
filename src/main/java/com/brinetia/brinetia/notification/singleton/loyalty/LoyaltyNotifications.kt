/*
 * Schedules loyalty-expiry checks and alarms. scheduleLoyaltyExpireCheck fetches the loyalty
 * status only when the remote config supplies both a title and a body, and it hands the status to
 * LoyaltyExpireNotifier. scheduleLoyaltyExpireAlarm places a type-13 alarm relative to the end of
 * the current or next month, plus a random offset for each user.
 */
package com.brinetia.brinetia.notification.singleton.loyalty

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import java.util.Calendar
import unnamed.ContestTimeUtils
import unnamed.RemoteConfigProvider
import unnamed.TaskRunner
import unnamed.TimeUtils

// Window for the per-user random offset added to the alarm time.
val RANDOM_WINDOW = TimeUtils.toMillis(1)

internal fun scheduleLoyaltyExpireCheck(context: Context) {
    val loyaltyConfig = RemoteConfigProvider.getConfig("loyalty_status")

    val title = loyaltyConfig.getString("expireNotifTitle")
    val body = loyaltyConfig.getString("expireNotifBody")

    // If either string is empty, the status is not fetched and nothing is scheduled.
    if (title.isNotEmpty() && body.isNotEmpty()) {
        TaskRunner.fetchLoyaltyStatus(
            context,
            LoyaltyExpireNotifier(context, body, title),
            null
        )
    }
}

/**
 * Example: on June 10 with isNextMonth false, true gives June 29 at 18:00 and false gives June 23
 * at 18:00, each plus the offset.
 */
internal fun scheduleLoyaltyExpireAlarm(context: Context, status: LoyaltyStatus, notification: Boolean) {
    val user = UserManager.getLocalUser() ?: return
    val delay = ContestTimeUtils.getRandomOffset(
        RANDOM_WINDOW,
        context,
        user.uid,
        "loyalty_expire_random_time"
    )

    Calendar.getInstance().also {
        if (status.isNextMonth) {
            it.add(Calendar.MONTH, 1)
        }

        // The maximum is read after the month is added, so it reflects that month's length, such
        // as 28 or 29 in February.
        it.set(Calendar.DATE, it.getActualMaximum(Calendar.DATE))
        if (notification) {
            it.add(Calendar.DAY_OF_YEAR, -1)
        } else {
            it.add(Calendar.WEEK_OF_YEAR, -1)
        }

        it.set(Calendar.HOUR_OF_DAY, 18)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
        it.set(Calendar.MILLISECOND, 0)

        it.timeInMillis += delay
        // A time that is not in the future schedules nothing.
        if (it.timeInMillis <= System.currentTimeMillis()) {
            return@scheduleLoyaltyExpireAlarm
        }

        Intent(context, AlarmReceiver::class.java).also { i ->
            i.putExtra("alarm_type", 13)
            AlarmReceiver().scheduleAlarm(context, i, 13, it.timeInMillis - System.currentTimeMillis())
        }
    }
}
