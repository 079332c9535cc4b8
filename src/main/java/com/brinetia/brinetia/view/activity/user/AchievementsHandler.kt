/*
 * Takes completed achievements: a non-empty list notifies the activity, replaces the profile view
 * model's cached items, then shows queued notifications.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.model.models.achievement.GameAchievement

/**
 * Stores newly completed achievements and shows their notifications.
 */
internal class AchievementsHandler(
    private val activity: MainActivity
) : (List<GameAchievement>?) -> Unit {
    override fun invoke(achievements: List<GameAchievement>?) {
        // Null or empty input does nothing.
        achievements?.let {
            if (it.isNotEmpty()) {
                activity.onAchievementsCompleted()

                with(activity.profileViewModel()) {
                    // toList stores a copy of the list.
                    cachedItems = it.toList()
                }

                activity.showQueuedNotifications()
            }
        }
    }
}
