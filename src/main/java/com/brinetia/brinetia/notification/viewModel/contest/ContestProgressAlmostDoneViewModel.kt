/*
 * Decides whether to remind a contest participant who has exactly one criterion left, and supplies
 * the notification's title, body, channel name and tap intent. canShowNotification gathers the
 * "push_part_B" flag of "contest_push_v2" and the current contest's state, and hands raw values to
 * canShowNotificationLogic. The logic reads the system clock only to measure how long ago the user
 * joined. It shares its flag with ContestProgressLowViewModel; the two differ in the criteria
 * count they accept and the time mark they test.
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
 * Notification asking a user who joined the current contest at least a day ago
 * to complete the last remaining criterion
 */
class ContestProgressAlmostDoneViewModel : NotificationViewModel() {

    override val type       = "contest_almost_done_notifications"
    override val channelId  = 1242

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

        // timeJoined must be on the same epoch millisecond scale as System.currentTimeMillis for
        // this difference to be meaningful.
        val timeSinceJoined = System.currentTimeMillis() - timeJoined
        // Example: a live, joined contest with one criterion left, joined 30 hours ago, passes (30
        // h ≥ 24 h); joined 10 hours ago, or with 0 or 2 criteria left, it fails.
        val joinedConditions = live
                && joined
                && criteriaRemaining == 1
                && timeSinceJoined >= Time.TWENTY_FOUR_HOURS_IN_MS
        if (!joinedConditions) return false

        // Reached only when the joined conditions hold; the remaining time must then be near the
        // 24 hour mark as judged by Time.
        return Time().isWithinHalfADay(millisRemaining, Time.TWENTY_FOUR_HOURS_IN_MS)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.contest_push_almost_done_title)
    }

    override fun getBody(context: Context): String {
        // The body is static text and does not name the contest.
        return context.getString(R.string.contest_push_almost_done_body)
    }

    override fun getChannelName(context: Context): String {
        return context.getString(R.string.brinetia_channel)
    }

    override fun getIntent(context: Context): Intent {
        // The current contest is passed even when it is null.
        return NavigationManager.getContestIntent(context, ContestManager.currentContest)
    }
}
