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
 * Handles the "validate/newsletter" request of a newsletter confirmation link: the result is
 * stored for the next screen to show, then the launch continues.
 */
class NewsletterCallback(
    private val activity: Activity,
    private val intent: Intent,
) : BrinetiaHttpResponseHandler() {

    override fun onSuccess(response: BrinetiaServerResponse) {
        Analytics.logEvent("NEWSLETTER_CONFIRM_SUCCESS", activity)
        DataStorePrefs.saveString(activity, "newsletter_confirmation_result", JSONParser.parseJSONString(response.data, "redirect"))
        DeepLinkManager.init(activity, intent)
    }
}
