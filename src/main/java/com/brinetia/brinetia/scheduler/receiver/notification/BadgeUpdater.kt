/*
 * Fetches badges through BadgeManager2, passing null for its last two arguments.
 */
package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.Context
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2

internal suspend fun badgeUpdater(context: Context) {
    BadgeManager2.fetchBadges(context, null, null)
}
