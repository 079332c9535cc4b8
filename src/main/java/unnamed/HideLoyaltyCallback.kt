package unnamed

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.user.SettingsActivity

/**
 * Reply to the settings screen's loyalty-frame change: on success the local user keeps the
 * requested [isHidden]; the response body is not read.
 */
class HideLoyaltyCallback(
    private val activity: SettingsActivity,
    private val isHidden: Boolean
) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(response: BrinetiaServerResponse) {
        val user = UserManager.localUser() ?: return
        user.hideLoyaltyStatus = isHidden
        UserManager.setLocalUser(user)
    }
}
