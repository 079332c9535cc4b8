package unnamed

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.view.activity.user.LeaderboardProfile
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

/** A public profile's refetch on resume: fills the screen again. */
class ProfileRefreshHandler(private val profile: LeaderboardProfile) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(response: BrinetiaServerResponse) {
        profile.populateProfile(response.data)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        ErrorDialog.Factory.createDefault(profile, errorDomain, errorMessage, errCode)
    }
}
