/*
 * A dialog asks the local user for a username and submits it through
 * CommunicationManager.profileInfo, together with the user's other profile fields. Input is
 * checked locally first. A successful reply replaces the saved local user and closes the dialog.
 * Two specific server errors appear on the input field, and any other error opens an error dialog.
 * The companion's dialogShowing flag is shared by all instances. It blocks a second show(), and
 * shouldShow() combines it with the tutorial, user and feature checks.
 */
package com.brinetia.brinetia.profile.create.dialogs

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.SimpleEditDialogWithMessage
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.Security
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

class UsernameRequestDialog(context: Context) : SimpleEditDialogWithMessage(
    context,
    "USERNAME_REQUEST",
    context.getString(R.string.dialog_username_request_title),
    R.string.dialog_username_request_message,
    0,
    positiveString = R.string.dialog_username_request_positive,
    negativeString = R.string.later_button,
) {
    private var dismissOnPositive = false

    /**
     * This always returns false, since dismissOnPositive is never assigned. The dialog is closed
     * only by the explicit dismiss() calls below.
     */
    override fun shouldDismissOnPositive() = dismissOnPositive
    override val onSubmit: (String) -> Unit = ::onSubmitUsername

    fun onSubmitUsername(username: String) {
        // With no local user there is nothing to update, so the dialog closes without sending a
        // request.
        val user = UserManager.localUser() ?: return dismiss()
        // A non-null message means the name failed validation. It is shown on the field and no
        // request is made.
        validateUsername(username)?.let {
            editText?.error = it
            editText?.requestFocus()
            return
        }
        // The load indicator added here is removed first thing in both callbacks, so it clears on
        // success and on failure.
        addLoad()
        CommunicationManager.getInstance().profileInfo(
            context, username, user.avatarUrl,
            user.bday.toString(), user.gender, user.parentalConsent,
            user.consentToTerms, object: BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    removeLoad()
                    // Only these two domain and code pairs count as problems with the name itself.
                    // The user can edit the name and resubmit without the dialog closing.
                    if ((errCode == 523 && errorDomain == "Signup") || (errCode == 565 && errorDomain == "User")) {
                        editText?.error = errorMessage
                        editText?.requestFocus()
                    } else {
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
                    }
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    removeLoad()
                    Analytics.logEvent("USERNAME_REQUEST_UPDATE")
                    // If the reply has no user object, the method returns with the dialog still
                    // open and nothing saved.
                    val userObj = JSONParser.parseJSONObject(response.data, "user") ?: return
                    UserManager.saveLocalUser(User(userObj))
                    dismiss()
                }
            })
    }

    override fun show(): Boolean {
        // The flag is static, so a second instance calling show() gets false and does not display.
        if (dialogShowing) return false
        dialogShowing = true
        return super.show()
    }

    /**
     * Returns null when the name is acceptable, otherwise a message for the field.
     */
    fun validateUsername(username: String): String? {
        val error = Security.validUsername(context, username)
        return when {
            // The required-field message for empty input takes precedence over whatever
            // Security.validUsername returned.
            username.isEmpty() -> context.getString(R.string.error_field_required)
            else -> error
        }
    }

    companion object {

        var dialogShowing: Boolean = false

        /**
         * All of these must hold: no dialog already showing, the tutorial finished, a local user
         * present with a null or empty username, and the signup_username frontend feature enabled.
         */
        fun shouldShow(): Boolean {
            val user = UserManager.localUser()
            return !dialogShowing &&
                    TutorialOverlay.isTutorialFinished() &&
                    user != null &&
                    user.username.isNullOrEmpty() &&
                    FeatureManager.getBooleanFrontendFeature("signup_username")
        }
    }
}
