/*
 * Handles a server response for its LeaderboardFragment host. Success stores a LeaderboardBinder
 * built from the response entries and binds ranks into the host view. Either outcome hides the
 * loader and ends swipe refresh, and failure also creates a default error dialog.
 */
package unnamed

import android.content.Context
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

public class LoaderCallback(val host: LeaderboardFragment, val context: Context) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(leaderboardResult: BrinetiaServerResponse) {
        this.host.binder = LeaderboardBinder(this.context, leaderboardResult.entries)
        this.host.binder?.bindRanks(view = this.host.view)
        this.host.mLoader.hide()
        this.host.swipeContainer.isRefreshing = false
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
        this.host.mLoader.hide()
        this.host.swipeContainer.isRefreshing = false
        ErrorDialog.Factory.createDefault(this.context, errorDomain, errorMessage, errorCode)
    }
}
