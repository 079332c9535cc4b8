package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.api.apis.user.LeaderboardApi
import com.brinetia.brinetia.view.activity.user.GlobalLeaderboardActivity

/** Pull-to-refresh of GlobalLeaderboardActivity: fetches the user leaderboard again. */
class RefreshListener(private val activity: GlobalLeaderboardActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        LeaderboardApi(activity).getLeaderboard("", false, LeaderboardCallback(activity))
    }
}
