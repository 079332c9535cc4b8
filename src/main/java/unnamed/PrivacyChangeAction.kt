package unnamed

import android.view.View
import com.brinetia.brinetia.api.apis.user.AccountApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.user.SettingsActivity

/**
 * Confirm button of the settings screen's privacy dialog: sends [setting] ("onlyMe" or "public");
 * once the server accepts it the local user keeps it and the radio buttons follow.
 */
class PrivacyChangeAction(
    private val activity: SettingsActivity,
    private val setting: String,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AccountApi(activity).privacy(setting, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                val user = UserManager.localUser() ?: return
                user.privacy = setting
                UserManager.setLocalUser(user)
                activity.localUser = user
                activity.updateRadioButtons()
            }
        })
        activity.privacyDialog?.dismiss()
    }
}
