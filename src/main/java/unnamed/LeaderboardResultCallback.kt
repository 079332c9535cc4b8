/*
 * Handles the server reply for a LeaderboardFragment's leaderboard request. On failure it shows a
 * default error dialog. On success it binds ranks from the response data into the fragment's view,
 * then shows or clears the leaderboard_first message depending on whether the data reports no
 * players. Both paths stop the refresh indicator and call finishLoading on the fragment.
 */
package unnamed

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class LeaderboardResultCallback(val context : Context, val fragment: LeaderboardFragment) : BrinetiaHttpResponseHandler() {
    override fun onFailure(errorDomain: String, errorMessage: String, responseCode: Int) {
        ErrorDialog.Factory.createDefault(context, errorDomain, errorMessage, responseCode)

        fragment.swipeRefreshLayout?.isRefreshing = false
        fragment.finishLoading()
    }

    override fun onSuccess(obj: BrinetiaServerResponse) {
        val binder = LeaderboardBinder(context, obj.data)

        // True only when the noPlayers value read from the data is exactly 1.
        val noPlayers = JsonUtils.optInt(0, "noPlayers", obj.data) ==1

        binder.bindRanks(fragment.getView())

        val first = fragment.view?.findViewById<TextView>(R.id.leaderboard_first)
        if(noPlayers) {
            first?.text = fragment.getString(R.string.leaderboard_first)
            // Center the message vertically in the space left below the header
            var params = first?.layoutParams as? RelativeLayout.LayoutParams
            // Example: on a 1920 px screen where 283 dp converts to 849 px, the margin is (1920 -
            // 849) / 2 = 535 px, using integer division.
            params?.topMargin = (DisplayUtils.getScreenHeight(fragment.context) - DisplayUtils.dpToPx(283, fragment.context)) / 2
            first?.layoutParams = params
        } else {
            // Clearing the text removes a message left by an earlier result that had no players.
            first?.text = ""
        }

        fragment.swipeRefreshLayout?.isRefreshing = false

        fragment.finishLoading()
    }
}
