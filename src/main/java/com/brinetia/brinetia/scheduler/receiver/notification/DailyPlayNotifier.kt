/*
 * Delegates to DailyPlayNotificationManager.checkForNotifications and adds no checks of its own.
 */
package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.Context
import com.brinetia.brinetia.notification.singleton.dailyPlay.DailyPlayNotificationManager

internal suspend fun dailyPlayNotifier(context: Context) {
    DailyPlayNotificationManager.checkForNotifications(context)
}
