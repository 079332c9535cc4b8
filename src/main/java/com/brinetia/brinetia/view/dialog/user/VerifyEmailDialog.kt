/*
 * Asks the user to confirm or replace their email address and sends a validation mail. The field
 * is prefilled with the stored email. There is no cancel handler, and the negative label is an
 * empty string. On submit, an empty field either shows an error (no stored email, or stored email
 * bounced) or resends to the stored address. A non-empty field is checked by validateEmail before
 * sending. sendEmailValidation shows a load indicator and calls EmailValidationApi to change or
 * resend, with EmailValidationCallback handling the reply. The companion implements EmailResult
 * with the result dialogs.
 */
package com.brinetia.brinetia.view.dialog.user

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.api.apis.fraud.EmailValidationApi
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleEditDialogWithMessage
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.singleton.user.UserManager
import unnamed.EmailValidationCallback
import androidx.annotation.Keep
import com.brinetia.brinetia.viewModel.interfaces.user.EmailResult

@Keep
class VerifyEmailDialog(
    context: Context,
    var email: String?,
    private val emailBounced: Boolean,
    val onConfirm: (String) -> Unit
) : SimpleEditDialogWithMessage(
    context,
    "VERIFY_EMAIL",
    context.getString(R.string.verify_email_title),
    context.getString(R.string.verify_email_message),
    context.getString(R.string.verify_email_message_extra),
    context.getString(R.string.verify_email_hint),
    R.string.verify_email_positive,
    R.string.empty_string
) {

    override val onCancel: (() -> Unit)? = null

    /**
     * Empty input means the user wants to keep the stored address, which is allowed only if one
     * exists and it has not bounced.
     */
    override var onSubmit: ((String) -> Unit)? = { newEmail ->
        if (newEmail.isEmpty()) {
            if (email.isNullOrEmpty()) {
                editText?.error = this.context.getString(R.string.error_field_required)
            } else if (emailBounced) {
                editText?.error = this.context.getString(R.string.error_email_bounced)
            } else {
                // Passing "" makes sendEmailValidation take the resend branch for the stored
                // address.
                sendEmailValidation("")
            }
        } else {
            // Sending proceeds only when validateEmail(true) returns false, or when editText is
            // null.
            if (!(editText?.validateEmail(true) ?: false)) {
                sendEmailValidation(newEmail)
            }
        }
    }

    init {
        if (!email.isNullOrEmpty()) {
            editText?.setText(email)
        }
        // Runs after the prefill so the view holding the filled field is set on the builder.
        builder.setView(view)
    }

    fun sendEmailValidation(newEmail: String) {
        // A detected typo stops here, before addLoad, so no load indicator is left showing.
        if (editText?.checkEmailTypo() == true) return

        val callback = EmailValidationCallback(this, newEmail)
        addLoad()
        // A new address is updated; otherwise the current one gets the mail again
        if (newEmail.isNotEmpty() && newEmail != email) {
            EmailValidationApi(context).changeValidationEmail(newEmail, callback)
        } else {
            EmailValidationApi(context).resendValidationEmail(callback)
        }
    }

    companion object : EmailResult {
        /**
         * Shows nothing when there is no local user; the bounced flag comes from
         * user.invalidEmail.
         */
        fun showForCurrentUser(context: Context) {
            with(UserManager.getLocalUser()) {
                this?.also { user ->
                    VerifyEmailDialog(context, user.email, user.invalidEmail) {
                        // onConfirm is stored on the dialog and here leads to the "email sent"
                        // dialog.
                        showEmailSentSuccess(context)
                    }.show()
                }
            }
        }

        fun showEmailSentSuccess(context: Context) {
            SimpleDialog(
                context,
                "VERIFY_EMAIL_SUCCESS",
                R.string.email_sent_title,
                R.string.email_sent_message,
                R.string.email_sent_positive
            ).show()
        }

        /**
         * The message turns reward-specific only if the "email_validation_pending_for_reward"
         * preference holds a non-empty string.
         */
        override fun showSuccessDialog(context: Context) {
            val keyword =
                AppState.getAppContext()?.let {
                    // A null app context or a missing preference both become "", which selects the
                    // generic message.
                    DataStorePrefs.getNullableString(it, "email_validation_pending_for_reward")
                } ?: ""
            val message =
                if (keyword.isEmpty()) R.string.email_redirect_success_message else R.string.email_redirect_success_message_reward
            val dialog = SimpleDialog(
                context,
                "VERIFY_EMAIL_REDIRECT_SUCCESS",
                R.string.email_redirect_success_title,
                message,
                R.string.email_redirect_success_positive,
                titleIcon = R.attr.icon_check_redeem_green
            )
            // Called before show() so the title image adjustment applies when the dialog first
            // appears.
            dialog.adjustTitleImage()
            dialog.show()
        }

        /**
         * Uses the same reward-pending flag as showSuccessDialog to choose the message.
         */
        override fun showPreviousSuccessDialog(context: Context) {
            val keyword =
                AppState.getAppContext()?.let {
                    DataStorePrefs.getNullableString(it, "email_validation_pending_for_reward")
                } ?: ""
            val message =
                if (keyword.isEmpty()) R.string.email_redirect_again_message else R.string.email_redirect_again_message_reward
            val dialog = SimpleDialog(
                context,
                "VERIFY_EMAIL_REDIRECT_AGAIN",
                R.string.email_redirect_again_title,
                message,
                R.string.email_redirect_again_positive,
                titleIcon = R.attr.icon_check_redeem_green
            )
            dialog.adjustTitleImage()
            dialog.show()
        }

        override fun showErrorDialog(context: Context) {
            // The positive button reopens the verify dialog for the current user, so the user can
            // try again right away.
            val dialog = SimpleDialog(
                context,
                "VERIFY_EMAIL__REDIRECT_FAILURE",
                R.string.email_redirect_error_title,
                R.string.email_redirect_error_message,
                R.string.email_redirect_error_positive,
                titleIcon = R.drawable.icon_error_x,
                positiveAction = { showForCurrentUser(context) }
            )
            dialog.adjustTitleImage()
            dialog.show()

        }
    }
}
