/*
 * Contest notification that fires only for a joined, still-running contest in which more than one
 * criterion is unmet, after the player has been joined for a minimum time and while the time left
 * until the end is within a window. The remote-config flag is read first and is required as well.
 * The tap intent opens the cached current contest. The same channel-name string keys both the
 * extras bundle and getName.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents

class NotificationChannelA : NotificationBase() {
    @JvmField
    val extras: Bundle = NotificationIdFactory.create("contest_progress_low_notifications")

    override fun getId(): Int = 1241

    override fun createIntent(context: Context): Intent? {
        return GameLaunchIntents.createContestIntent(context, ContestCache.currentContest)
    }

    override fun shouldNotify(context: Context): Boolean {

        val remoteConfig = RemoteConfig.getConfig(context, "contest_push_v2")
        val partB = remoteConfig.getBooleanParam("push_part_B", false)
        // With no cached contest the check returns false here; the remote config has already been
        // read by then.
        val contest = ContestCache.currentContest ?: return false

        val needsContest = !contest.hasEnded()
        val isJoined = contest.isJoined()
        val timeJoined = contest.getTimeJoined()

        // For example, 5 criteria with 3 met leaves 2, which passes the "more than one" test,
        // while 4 met leaves 1, which blocks the push.
        val remainingCriteria = contest.getCriteriaList().size - contest.getCriteriaMetCount()
        val millisUntilEnd = contest.getTimeUntilEnd()


        val shouldNotify =
            partB &&
                    needsContest &&
                    isJoined &&
                    remainingCriteria > 1 &&
                    // a player must have been in the contest for a minimum time before any push is sent
                    (System.currentTimeMillis() - timeJoined >= ContestTimeUtils.MIN_ELAPSED_MILLIS) &&
                    ContestTimeUtils.isWithin(millisUntilEnd, ContestTimeUtils.WINDOW_MILLIS)


        return shouldNotify
    }

    override fun getTitle(context: Context): String = context.getString(R.string.contest_push_progress_low_title)

    override fun getBody(context: Context): String = context.getString(R.string.contest_push_progress_low_body)

    override fun getExtras(): Bundle = extras

    override fun getName(): String = "contest_progress_low_notifications"

    override fun getChannelName(context: Context): String = context.getString(R.string.brinetia_channel)

}
