/*
 * Asks the signed-in user to pick a username and saves it through the profile update call. The
 * dialog stays open until the server accepts the name. Local checks run first. Then the current
 * user's other profile fields are resent unchanged alongside the new name, and on success the
 * returned user replaces the local one. A companion flag makes show refuse while another copy is
 * marked as showing.
 */
package com.brinetia.brinetia.view.dialog.signUp

import android.content.Context

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleEditDialogWithMessage
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.security.Security
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

class UsernameRequestDialog(context: Context) :
    SimpleEditDialogWithMessage(
        context,
        "USERNAME_REQUEST",
        context.getString(R.string.dialog_username_request_title),
        context.getString(R.string.dialog_username_request_message),
        positiveString = R.string.dialog_username_request_positive,
        negativeString = R.string.later_button
    ) {
    /**
     * Kept open on the positive button so that validation and server errors can appear on the
     * field; the dialog closes only through the explicit dismiss calls below.
     */
    override val dismissOnPositive = false

    companion object {
        /**
         * Set by show just before the dialog appears; while it is true, show returns false and
         * shouldShow reports false.
         */
        var dialogShowing = false

        fun shouldShow(): Boolean {
            UserManager.localUser()

            if (dialogShowing)
                return false

            if (!TutorialOverlay.isTutorialFinished())
                return false

            return false
        }
    }

    override var onSubmit: ((String) -> Unit)? = { onSubmitUsername(it) }

    fun onSubmitUsername(username: String) {
        val user = UserManager.localUser()

        // Without a local user there are no profile fields to resend, so the dialog simply closes.
        if (user == null) {
            dismiss()
            return
        }

        val errorMessage = validateUsername(username)
        if (errorMessage != null) {
            editText?.error = errorMessage
            editText?.requestFocus()
            return
        }

        // addLoad is paired with removeLoad at the start of both callbacks, so the loading state
        // ends on success and on failure alike.
        addLoad()
        UserApi(context).profileInfo(
            username,
            user.avatarUrl,
            user.bday,
            user.gender,
            user.parentalConsent,
            user.consentToTerms,
            object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    removeLoad()
                    // Only these two domain and code pairs are shown inline on the text field, so
                    // the user can edit and resubmit; for example, code 523 in domain User does
                    // not match and opens the error dialog instead.
                    if ((errCode == 523 && errorDomain == "Signup") || (errCode == 565 && errorDomain == "User")) {
                        editText?.error = errorMessage
                        editText?.requestFocus()
                    } else
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    removeLoad()
                    Analytics.logEvent("USERNAME_REQUEST_UPDATE")
                    // Loading has already been removed; if the data holds no user object the
                    // method returns here, leaving the local user unchanged and the dialog open.
                    val userJson = JSONParser.parseJSONObject(response.data, "user") ?: return
                    val profileUser = User(userJson)
                    UserManager.setLocalUser(profileUser)
                    dismiss()
                }
            }
        )
    }

    override fun show(): Boolean {
        if (dialogShowing)
            return false

        dialogShowing = true
        return super.show()
    }

    /**
     * The security check always runs, but an empty name takes precedence: for "" the
     * required-field message is returned whatever the check said, while a non-empty name returns
     * the check's result, where null means the name passes.
     */
    fun validateUsername(username : String): String? {
        val securityError = Security.validUsername(context, username)
        return if (username.isEmpty()) {
            context.getString(R.string.error_field_required)
        } else securityError
    }
}
