package unnamed

import android.os.Bundle
import android.widget.Toast
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.dialog.bonus.NewsletterDialog
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

/**
 * Reply to the newsletter join request of [NewsletterDialog]. On success a toast confirms the send,
 * onSubmit runs and, when a new address was entered, the stored user takes the returned email
 * fields; on failure the error is shown and the send time is cleared unless a later send wrote it.
 */
class NewsletterResponseHandler(
    private val dialog: NewsletterDialog,
    private val email: String,
    private val sentTime: Long
) : BrinetiaHttpResponseHandler() {

    override fun onSuccess(response: BrinetiaServerResponse) {
        val context = dialog.context
        Toast.makeText(context, R.string.newsletter_sent_toast, Toast.LENGTH_SHORT).show()
        dialog.onSubmit?.invoke()
        if (email.isEmpty()) return
        val userJson = JSONParser.parseJSONObject(response.data, "user") ?: return
        val user = User(userJson)
        UserManager.getLocalUser()?.let { localUser ->
            localUser.email = user.email
            localUser.newsletterBonus = user.newsletterBonus
            localUser.needsEmailValidation = user.needsEmailValidation
            UserManager.setLocalUser(localUser)
        }
        val bundle = Bundle()
        bundle.putString("subscription_id", "placeholder_id")
        bundle.putString("currency", "USD")
        Analytics.logEventFB("Subscribe", 0.0, bundle)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        BrinetiaErrorDialog.createBrinetiaErrorDialog(dialog.context, errorDomain, errorMessage, errCode)
        if (PrefUtils.getLong("newsletter_email_sent") <= sentTime) {
            PrefUtils.removeFromPrefs("newsletter_email_sent")
        }
    }
}
