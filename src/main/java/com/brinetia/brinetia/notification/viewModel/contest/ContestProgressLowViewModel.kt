/*
 * Decides whether to nudge a contest participant who still has several criteria left, and supplies
 * the notification's title, body, channel name and tap intent. canShowNotification collects the
 * "push_part_B" flag of "contest_push_v2" and the current contest's state, then defers to
 * canShowNotificationLogic, which takes raw values so it can be tested directly. It uses the same
 * flag as ContestProgressAlmostDoneViewModel but accepts more than one remaining criterion and
 * tests the 48 hour mark.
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
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager

/**
 * Notification shown asking user to complete all criteria for contest
 */
class ContestProgressLowViewModel : NotificationViewModel() {

    override val type       = "contest_progress_low_notifications"
    override val channelId  = 1241

    override val analyticsBundle: Bundle = NotificationUtils.getPushBundle(type)

    override fun canShowNotification(context: Context): Boolean {
        val partB = FeatureManager.getFeature(
            context,
            "contest_push_v2"
        ).getBooleanParam("push_part_B", false)

        // No current contest means no notification.
        val currentContest = ContestManager.currentContest ?: return false
        return canShowNotificationLogic(
            partB,
            !currentContest.isOver(),
            currentContest.joined,
            currentContest.timeJoined,
            currentContest.getTotalCriteriaRemaining(),
            currentContest.timeRemaining()
        )
    }

    @VisibleForTesting
    fun canShowNotificationLogic(enabled: Boolean, live: Boolean, joined: Boolean,
                                 timeJoined: Long, criteriaRemaining: Int, millisRemaining: Long
         ): Boolean {
        if (!enabled) return false

        // Subtracting from the system clock assumes timeJoined is epoch milliseconds.
        val timeSinceJoined = System.currentTimeMillis() - timeJoined
        val validConditions = live
                && joined
                && criteriaRemaining > 1 // Can't be none remaining, and 1 means almost done, not low progress
                && timeSinceJoined >= Time.TWENTY_FOUR_HOURS_IN_MS

        // The time check is evaluated only when validConditions is true. Example: a live contest
        // joined 36 hours ago with 3 criteria left passes the conditions, so the result depends on
        // whether the remaining time is near 48 hours.
        return validConditions && Time().isWithinHalfADay(millisRemaining, Time.FORTY_EIGHT_HOURS_IN_MS)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.contest_push_progress_low_title)
    }

    override fun getBody(context: Context): String {
        // The body is static text and does not name the contest.
        return context.getString(R.string.contest_push_progress_low_body)
    }

    override fun getChannelName(context: Context): String {
        return context.getString(R.string.brinetia_channel)
    }

    override fun getIntent(context: Context): Intent {
        // The current contest is passed even when it is null.
        return NavigationManager.getContestIntent(context, ContestManager.currentContest)
    }
}
