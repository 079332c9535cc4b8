package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.Context
import com.brinetia.brinetia.notification.singleton.dailyPlay.fetchAndScheduleDailyPlay

/**
 * Fetches daily-play data and schedules its notifications.
 */
internal suspend fun dailyPlayNotifier(context: Context) {
    fetchAndScheduleDailyPlay(context)
}
