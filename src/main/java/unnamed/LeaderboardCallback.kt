package unnamed

import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.view.activity.user.GlobalLeaderboardActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.viewModel.viewModels.user.Leaderboard

/**
 * The leaderboard answer of GlobalLeaderboardActivity: a success replaces and binds its leaderboard,
 * a failure shows the error; both clear the loading dialog and the refresh spinner.
 */
class LeaderboardCallback(private val activity: GlobalLeaderboardActivity) : BrinetiaHttpResponseHandler() {
    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        activity.loadingDialog?.dismiss()
        activity.swipeRefresh?.isRefreshing = false
        BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errorDomain, errorMessage, errCode)
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        activity.leaderboardView = Leaderboard(activity, response.data)
        activity.leaderboardView?.setupLeaderboard(activity.findViewById(R.id.leaderboard))
        activity.loadingDialog?.dismiss()
        activity.swipeRefresh?.isRefreshing = false
    }
}
