package unnamed

import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.user.EditProfile
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.common.util.json.JSONParser

/**
 * Answer to EditProfile's save (user/profile/update): the tick button leaves its loading spinner
 * either way; a returned user is stored and the screen closes, an error shows the error dialog.
 */
class EditProfileErrorCallback(private val editProfile: EditProfile) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(response: BrinetiaServerResponse) {
        editProfile.resetTickImage()
        Analytics.logEvent("PROFILE_CHANGE_INFORMATION", editProfile)
        // Without a user object in the response the screen stays open and nothing is stored.
        val user = JSONParser.parseJSONObject(response.data, "user") ?: return
        UserManager.setLocalUser(User(user))
        editProfile.finish()
        editProfile.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        editProfile.resetTickImage()
        BrinetiaErrorDialog.createBrinetiaErrorDialog(editProfile, errorDomain, errorMessage, errCode)
    }
}
