package unnamed

import android.app.Activity
import android.content.Intent
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.deeplink.DeepLinkManager

/**
 * Handles the "validate" request of an email validation link: the result is stored for the next
 * screen to show, then the launch continues. On failure the deferred init moves on by itself.
 */
class ValidateCallback(
    private val activity: Activity,
    private val intent: Intent,
) : BrinetiaHttpResponseHandler() {

    override fun onSuccess(response: BrinetiaServerResponse) {
        Analytics.logEvent("VALIDATE_LINK_SUCCESS", activity)
        DataStorePrefs.saveString(activity, "email_validation_result", JSONParser.parseJSONString(response.data, "redirect"))
        DeepLinkManager.init(activity, intent)
    }
}
