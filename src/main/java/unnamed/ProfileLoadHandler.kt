package unnamed

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.view.activity.user.LeaderboardProfile
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

/** First load of a public profile: fills the screen, then starts the online-status poll. */
class ProfileLoadHandler(private val profile: LeaderboardProfile) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(response: BrinetiaServerResponse) {
        profile.loadingDialog.dismiss()
        profile.populateProfile(response.data)
        profile.onlineStatusTask.reschedule(false)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        profile.loadingDialog.dismiss()
        ErrorDialog.Factory.createDefault(profile, errorDomain, errorMessage, errCode)
    }
}
