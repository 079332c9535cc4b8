package unnamed

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.user.SettingsActivity
import com.brinetia.common.util.json.JSONParser

/**
 * Reply to the settings screen's anonymity change: the local user keeps the value the server
 * returned, not the one requested.
 */
class AnonCallback(private val activity: SettingsActivity) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(response: BrinetiaServerResponse) {
        val anon = JSONParser.parseJSONBoolean(response.data, "anon")
        val user = UserManager.localUser() ?: return
        user.anon = anon
        UserManager.setLocalUser(user)
    }
}
