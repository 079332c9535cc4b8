/*
 * Handles the reply to an email and token login. On success it saves the current time under the
 * last-login key. When the reply has no user object, it reports allowLink or signupRequired, along
 * with the reply's email and country, to callback.onAccountStatus. Otherwise it passes the reply
 * to UserManager.saveLoggedInUser with loginType "legacy". Every failure goes to callback.onError.
 */
package unnamed

import android.content.Context
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

/** Implements on success and on error methods in the login process */
class LoginCallback(
    val context: Context,
    val callback: AuthCallback,
    val email: String,
    val token: String) : BrinetiaHttpResponseHandler() {

    val loginType = "legacy"

    /** When true, an error also moves the stored last login time forward by a day before being reported */
    val usesLegacyLogin = true

    override fun onSuccess(result: BrinetiaServerResponse) {
        val json = result.data
        PrefUtils.saveLong("last_login_unique_key", System.currentTimeMillis())
        val account = JsonUtils.getJsonObject("user", json)
        val needsUpgrade = JsonUtils.getBoolean("allowLink", json)
        // allowLink is checked first, so a reply with no user and both flags set reports
        // allowLink.
        if (account == null && needsUpgrade) {
            val args = listOf("allowLink", JsonUtils.getString(json, "email"), JsonUtils.getString(json, "country"))
            callback.onAccountStatus(args)
            return
        }
        if (account == null && JsonUtils.getBoolean("signupRequired", json)) {
            val args = listOf("signupRequired", JsonUtils.getString(json, "email"), JsonUtils.getString(json, "country"))
            callback.onAccountStatus(args)
            return
        }

        UserManager.saveLoggedInUser(context, email, token, loginType, callback, result.data)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, code: Int) {
        if (usesLegacyLogin) {
            val lastLogin = PrefUtils.getLong("last_login_unique_key")
            // 3600000 * 24 is 86,400,000, which fits in an Int before it is added to the Long.
            val loginDate = lastLogin + (3600000 * 24)
            PrefUtils.saveLong("last_login_unique_key", loginDate)
            callback.onError(code, errorDomain, errorMessage)
        } else {
            callback.onError(code, errorDomain, errorMessage)
        }
    }
}
