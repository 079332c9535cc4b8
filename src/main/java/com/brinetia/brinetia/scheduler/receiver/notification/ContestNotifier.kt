/*
 * Hands the contest notification work to ContestNotificationManager.start with the given context.
 */
package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.Context
import com.brinetia.brinetia.notification.singleton.contest.ContestNotificationManager

internal suspend fun contestNotifier(context: Context) {
    ContestNotificationManager.start(context)
}
