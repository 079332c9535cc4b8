/*
 * Sends the five pm notifications and keeps a daily alarm chain going. fivePmEvents sends them and
 * then calls scheduleFivePmEvents. That call replaces the alarm held under one fixed id with one
 * that fires tomorrow at fivePmMillis plus a random offset below randomWindowMillis.
 */
package com.brinetia.brinetia.scheduler.task

import android.content.Context
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.extension.timeOfDayInMillis
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.notification.sender.ScheduledNotificationSender
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import kotlin.random.Random

class DailyEventHandler {
    fun fivePmEvents(context: Context) {
        ScheduledNotificationSender().sendFivePMNotifications(context)
        scheduleFivePmEvents(context)
    }

    fun scheduleFivePmEvents(context: Context) {
        // Alarm id used for the five pm events
        val fivePmAlarmId = 26

        AlarmReceiver().cancelAlarm(context, fivePmAlarmId)

        // nextLong returns 0 up to the window minus one, so with the 60-minute window the alarm
        // lands within the hour starting at fivePmMillis.
        val randomTimeMillis =
            Random.nextLong(randomWindowMillis) + fivePmMillis
        AlarmReceiver().setAlarm(
            context,
            fivePmAlarmId,
            Time().getMillisUntilTimeTomorrow(randomTimeMillis)
        )
    }

    companion object {
        private val fivePmMillis = 5.timeOfDayInMillis(false, true)
        private val randomWindowMillis = 60.minutesInMillis()
    }
}
