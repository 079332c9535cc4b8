/*
 * Posts a retention notification for a badge's game once the badge's progress reaches the
 * threshold stored for that badge among the tracker's pending notifications. Tapping it opens
 * MainActivity with the game attached.
 */
package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.view.activity.user.MainActivity
import unnamed.BadgeNotificationTracker
import unnamed.NotificationBuilder
import unnamed.NotificationHelper
import unnamed.RetentionBadge
import unnamed.StringConcat

internal suspend fun badgeRetentionNotifier(context: Context, badge: RetentionBadge) {
    val badgeNotificationTracker = BadgeNotificationTracker()
    val pendingIDs = badgeNotificationTracker.pendingNotifications
    val badgeKey = StringConcat.combineKey(badge.bgid, badge.pid)
    val prog = badge.progress

    val pushAfter = pendingIDs[badgeKey]

    // A missing entry or -1 means nothing is pending. For example, with a threshold of 5, progress
    // 4 returns early and progress 5 goes on.
    if (pushAfter == null || pushAfter == -1 || prog < pushAfter) return
    // A game id that cannot be found also ends the function silently.
    val game = GameManager.instance.getGameById(badge.pid) ?: return
    val bundle = NotificationHelper.instance.createBundle(game.packageNumber, "game_badge_retention")

    val badgeIntent = Intent(AppState.appContext, MainActivity::class.java)
        .putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
        .putExtra("start_page", 0)
    NotificationBuilder().show(context, badge.title, badge.body, bundle, badgeIntent)
}
