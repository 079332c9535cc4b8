/*
 * Decides whether to push a reminder to a user who has not joined the live contest, and supplies
 * its title, body, channel name and tap intent. canShowNotification reads the "push_part_A" flag
 * of the "contest_push_v2" feature and the current contest from ContestManager, then passes plain
 * values to canShowNotificationLogic, so the decision can be tested without a Context or
 * singletons. The body and intent read ContestManager.currentContest again when they are called.
 */
package com.brinetia.brinetia.notification.viewModel.contest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.notification.NotificationUtils
import com.brinetia.common.util.time.Time
import com.brinetia.common.viewModel.viewModels.notification.NotificationViewModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager

/**
 * Notification for users who haven't joined the current live contest,
 * shown when the contest's remaining time is around the 72 hour mark
 */
class ContestNotJoinedViewModel: NotificationViewModel() {

    override val type       = "contest_not_joined_notifications"
    override val channelId  = 1240

    /**
     * Declared after type, so type is already set when this bundle is built once at construction.
     */
    override val analyticsBundle: Bundle = NotificationUtils.getPushBundle(type)

    override fun canShowNotification(context: Context): Boolean {
        // The flag defaults to false, so a missing parameter keeps this notification off.
        val partA = FeatureManager.getFeature(
                context,
                "contest_push_v2"
            ).getBooleanParam("push_part_A", false)

        // Without a current contest the answer is false and the decision logic is never reached.
        val currentContest = ContestManager.currentContest ?: return false
        return canShowNotificationLogic(
            partA,
            !currentContest.isOver(),
            currentContest.joined,
            currentContest.timeRemaining()
        )
    }

    @VisibleForTesting
    fun canShowNotificationLogic(
        enabled: Boolean, live: Boolean, joined: Boolean, millisRemaining: Long
    ): Boolean {
        if (!enabled) return false
        // All three must hold. For example, live = true, joined = false and a remaining time that
        // Time judges to be near the 72 hour mark gives true, while joined = true gives false
        // whatever the time.
        return live && !joined && Time().isWithinHalfADay(
            millisRemaining, Time.SEVENTY_TWO_HOURS_IN_MS)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.contest_push_not_joined_title)
    }

    override fun getBody(context: Context): String {
        // A missing contest inserts an empty title rather than failing.
        return context.insertString(
            R.string.contest_push_not_joined_body,
            ContestManager.currentContest?.title ?: ""
        )
    }

    override fun getChannelName(context: Context): String {
        return context.getString(R.string.brinetia_channel)
    }

    override fun getIntent(context: Context): Intent {
        // The current contest is passed even when it is null.
        return NavigationManager.getContestIntent(context, ContestManager.currentContest)
    }
}
