/*
 * Asks the user to confirm or change the address for the account's validation email, then asks
 * CommunicationManager to resend to the stored address or switch to a new one. positive checks the
 * field's text and passes it to verifyEmail, which sends the request. A successful reply closes
 * the dialog, runs the success callback and copies the server's email fields into the saved local
 * user. The companion object shows the EmailResult dialogs, worded by whether a reward preference
 * is set.
 */
package com.brinetia.brinetia.profile

import android.content.Context
import android.view.View
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.EmailResult
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.dialogs.SimpleEditDialogWithMessage
import com.brinetia.brinetia.extensions.hasContents
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

class VerifyEmailDialog @JvmOverloads constructor(
    context: Context,
    private var email: String?,
    private val invalidEmail: Boolean,
    private val success: ((String) -> Unit)? = null,
    private val cancel: (() -> Unit)? = null)
    : SimpleEditDialogWithMessage(context, "VERIFY_EMAIL", context.getString(R.string.verify_email_title),
    R.string.verify_email_message, R.string.verify_email_message_extra, R.string.verify_email_hint,
    R.string.verify_email_positive, R.string.empty_string, onCancel = cancel)
{
    /**
     * Every submit from the base dialog goes through positive's checks.
     */
    override val onSubmit: (String) -> Unit = { positive(it) }

    init {
        // The field is prefilled only when a stored address has contents; otherwise it starts
        // empty.
        if (email.hasContents()) {
            editText?.setText(email)
        }

        builder.setView(view)
    }

    private fun positive(newEmail: String?) {
        if (newEmail.isNullOrEmpty()) {
            if (email.isNullOrEmpty()) {
                editText?.error = context.getString(R.string.error_field_required)
                return
            } else if (invalidEmail) {
                editText?.error = context.getString(R.string.error_email_bounced)
                return
            }

            verifyEmail("")
        } else {
            // A true result stops here, so no request is sent.
            if (editText?.showEmailErrors() == true) {
                return
            }

            verifyEmail(newEmail)
        }
    }

    private fun verifyEmail(newEmail: String) {
        // This check runs for every request, including the empty-field resend, and a true result
        // cancels the call.
        if (editText?.showTypoCorrection() == true) {
            return
        }

        val handler = object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                removeLoad()
                // The error dialog uses AppManager's context rather than the dialog's; if that is
                // null, no dialog appears.
                AppManager.getContext()?.let { BrinetiaErrorDialog.createBrinetiaErrorDialog(it, errorDomain, errorMessage, errCode) }
            }

            override fun onSuccess(response: BrinetiaServerResponse?) {
                removeLoad()
                dismiss()

                // The callback receives newEmail, which is "" when an empty field triggered a
                // resend.
                success?.invoke(newEmail)

                // Only email and needsEmailValidation are copied into the existing local user.
                // Without a "user" object or a local user, nothing is saved.
                JSONParser.parseJSONObject(response?.data, "user")?.let { obj ->
                    val user = User(obj)

                    UserManager.localUser()?.let {
                        it.email = user.email
                        it.needsEmailValidation = user.needsEmailValidation

                        UserManager.saveLocalUser(it)
                    }
                }
            }

        }

        // addLoad comes before the request, and both handler callbacks call removeLoad.
        addLoad()
        CommunicationManager.getInstance().apply {
            if (newEmail.isEmpty() || newEmail == email) {
                resendValidationEmail(this@VerifyEmailDialog.context, handler)
            } else {
                changeValidationEmail(this@VerifyEmailDialog.context, newEmail, handler)
            }
        }
    }

    companion object : EmailResult {
        /**
         * Any non-empty value stored under this key selects the reward wording below.
         */
        const val EMAIL_VALIDATION_REWARD = "email_validation_pending_for_reward"

        override fun showErrorDialog(context: Context) {
            SimpleDialog(context, "VERIFY_EMAIL__REDIRECT_FAILURE", R.string.email_redirect_error_title,
                R.string.email_redirect_error_message, R.string.email_redirect_error_positive,
                positiveClick = object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Reopens this dialog for the local user, showing the sent dialog on
                        // success. Nothing opens if there is no local user.
                        UserManager.localUser()?.let { user ->
                            VerifyEmailDialog(context, user.email, user.invalidEmail, { showEmailSentDialog(context) }).show()
                        }
                    }
                }, titleImageId = R.drawable.icon_error_x)
                .setLargeTitleImage().show()
        }

        override fun showSuccessDialog(context: Context) {
            val hasPending = PrefUtils.getFromPrefs(EMAIL_VALIDATION_REWARD, "").isNotEmpty()

            SimpleDialog(context, "VERIFY_EMAIL_REDIRECT_SUCCESS", R.string.email_redirect_success_title,
                if (hasPending) R.string.email_redirect_success_message_reward else R.string.email_redirect_success_message,
                R.string.email_redirect_success_positive, titleImageId = R.attr.icon_check_redeem_green)
                .setLargeTitleImage().show()
        }

        override fun showPreviousSuccessDialog(context: Context) {
            val hasPending = PrefUtils.getFromPrefs(EMAIL_VALIDATION_REWARD, "").isNotEmpty()

            SimpleDialog(context, "VERIFY_EMAIL_REDIRECT_AGAIN", R.string.email_redirect_again_title,
                if (hasPending) R.string.email_redirect_again_message_reward else R.string.email_redirect_again_message,
                R.string.email_redirect_again_positive, titleImageId = R.attr.icon_check_redeem_green)
                .setLargeTitleImage().show()
        }

        /**
         * Opened as the success callback of the dialog started from showErrorDialog.
         */
        fun showEmailSentDialog(context: Context) {
            SimpleDialog(context, "VERIFY_EMAIL_SUCCESS", R.string.email_sent_title,
                R.string.email_sent_message, R.string.email_sent_positive).show()
        }
    }
}
