/*
 * Defines a push notification for a contest that is almost complete. isEligible gates it on a
 * remote-config flag and on the cached contest's state. The other overrides supply the title,
 * body, channel name and launch intent. Both eligibility and the intent read ContestCache.contest
 * separately, so the contest may change between the two calls.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents
import androidx.annotation.Keep

@Keep
class NotificationChannelC : NotificationBase() {

    override val key = "contest_almost_done_notifications"
    override val notificationID = 1242
    /**
     * Extras are built once from key when the instance is constructed.
     */
    override val extras: Bundle = NotificationIdFactory.createExtras(key)

    override fun isEligible(context: Context): Boolean {
        val enabled = RemoteConfig.getFeature(context, "contest_push_v2")
            .getBooleanParam("push_part_B", false)
        // With no cached contest, the notification is never eligible.
        val contest = ContestCache.contest ?: return false
        val isContestActive = !contest.hasEnded()
        val isJoined = contest.isJoined()
        val joinedTime = contest.timeJoined
        // Exactly one criterion must remain unmet. Example: 5 criteria with 4 met leaves 1.
        val remainingCriteria = contest.criteriaList.size - contest.criteriaMetCount
        val timeUntilEnd = contest.timeUntilEnd
        // Besides the flag, an active contest and joining, at least minElapsed must have passed
        // since joining. The time until the end must also satisfy isWithin against that same
        // minElapsed value.
        return enabled &&
                isContestActive &&
                isJoined &&
                remainingCriteria == 1 &&
                System.currentTimeMillis() - joinedTime >= ContestTimeUtils.minElapsed &&
                ContestTimeUtils.isWithin(timeUntilEnd, ContestTimeUtils.minElapsed)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.contest_push_almost_done_title)
    }

    override fun getBody(context: Context): String {
        return context.getString(R.string.contest_push_almost_done_body)
    }

    override fun getChannelName(context: Context): String {
        return context.getString(R.string.brinetia_channel)
    }

    override fun getIntent(context: Context): Intent {
        return GameLaunchIntents.createContestIntent(context, ContestCache.contest)
    }
}
