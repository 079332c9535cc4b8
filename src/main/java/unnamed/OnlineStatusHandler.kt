package unnamed

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.view.activity.user.LeaderboardProfile

/** Shows the viewed user's last-seen time and last game; a failed poll leaves the status as it is. */
class OnlineStatusHandler(private val profile: LeaderboardProfile) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(response: BrinetiaServerResponse) {
        val lastSeenOnline = JsonUtils.optLong(0L, "lsn", response.data)
        val lastPlayedGame = JsonUtils.getStringOrEmpty(response.data, "lpgn")
        profile.user.lsn = lastSeenOnline
        // An empty lpgn keeps the last known game name.
        if (lastPlayedGame.isNotEmpty()) profile.user.lpgn = lastPlayedGame
        profile.updateOnlineStatus(lastSeenOnline, profile.user.lpgn)
    }
}
