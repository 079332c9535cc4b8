package com.brinetia.brinetia.view.dialog.user

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.ApiParams
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.dialog.simpleDialog.ActionDialogBase
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.singleton.user.UserManager
import unnamed.ApiClient
import unnamed.EmailValidationCallback
import androidx.annotation.Keep
import unnamed.RedirectErrorAction
import com.brinetia.brinetia.viewModel.interfaces.user.EmailResult
import unnamed.RequestBuilder
import unnamed.StringChecks
import unnamed.StringConcat
import unnamed.ViewHelper
import unnamed.loadPrimaryColorIcon

@Keep
class VerifyEmailDialog(
    context: Context,
    var email: String?,
    private val emailBounced: Boolean,
    val onConfirm: (String) -> Unit
) : ActionDialogBase(
    context,
    "VERIFY_EMAIL",
    context.getString(R.string.verify_email_title),
    context.getString(R.string.verify_email_message),
    context.getString(R.string.verify_email_message_extra),
    context.getString(R.string.verify_email_hint),
    R.string.verify_email_positive,
    R.string.empty_string
) {

    private val onCancel: (() -> Unit)? = null

    /**
     * An empty field means resending to the stored address, unless there is none or it bounced;
     * those cases show an inline error instead.
     */
    override var onPositive: (String) -> Unit = { newEmail ->
        if (newEmail.isEmpty()) {
            if (email.isNullOrEmpty()) {
                emailEditText?.error = this.context.getString(R.string.error_field_required)
            } else if (emailBounced) {
                emailEditText?.error = this.context.getString(R.string.error_email_bounced)
            } else {
                sendEmailValidation("")
            }
        } else {
            // A non-empty entry is sent only if the field check passes; a null field counts as
            // valid here.
            if (!(emailEditText?.checkInvalid(true) ?: false)) {
                sendEmailValidation(newEmail)
            }
        }
    }

    init {
        // Prefills only when the stored email has text, so the hint shows otherwise.
        if (StringChecks.hasText(email)) {
            emailEditText?.setText(email)
        }
        // Attaches the custom view before showing, since the loader and positive button are looked
        // up from it later.
        dialogBuilder.setView(buildView())
    }

    fun sendEmailValidation(newEmail: String) {
        // Guards the resend path too, which reaches here without the field check.
        if (emailEditText?.isInvalid() == true) return

        val callback = EmailValidationCallback(this, newEmail)
        // One full loader spin per second at constant speed while the request is pending.
        animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        animation?.duration = 1000L
        animation?.interpolator = LinearInterpolator()
        // The button is marked busy so it cannot be pressed again while the request is pending.
        buildView()?.findViewById<TextView>(R.id.positive)?.let {
            ViewHelper.setBusy(it)
        }
        buildView()?.findViewById<ImageView>(R.id.loader)?.let { iv ->
            iv.visibility = View.VISIBLE
            // The loader icon uses the theme accent colour.
            iv.setImageDrawable(loadPrimaryColorIcon(iv.context, R.attr.colorAccent, 15))
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            animation?.let { safeAnim ->
                iv.startAnimation(safeAnim)
            }
        }
        val builder = RequestBuilder(context)
        // A new address is updated; otherwise the current one gets the mail again
        if (newEmail.isNotEmpty() && newEmail != email) {
            ApiClient.send("validate/update", builder.context, StringConcat.params("email", newEmail), callback)
        } else {
            ApiClient.send("validate/resend", builder.context, ApiParams(), callback)
        }
    }

    companion object : EmailResult {
        fun showForCurrentUser(context: Context) {
            // Does nothing when there is no local user.
            with(UserManager.getLocalUser()) {
                this?.also { user ->
                    VerifyEmailDialog(context, user.email, user.isInvalidEmail) {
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

        override fun showSuccessDialog(context: Context) {
            val keyword =
                AppState.getAppContext()?.let {
                    // A stored non-empty value marks that verification was started from a reward,
                    // which selects the reward wording.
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
                iconRes = R.attr.icon_check_redeem_green
            )
            dialog.applyIcon()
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
                iconRes = R.attr.icon_check_redeem_green
            )
            dialog.applyIcon()
            dialog.show()
        }

        override fun showErrorDialog(context: Context) {
            val dialog = SimpleDialog(
                context,
                "VERIFY_EMAIL__REDIRECT_FAILURE",
                R.string.email_redirect_error_title,
                R.string.email_redirect_error_message,
                R.string.email_redirect_error_positive,
                iconRes = R.drawable.icon_error_x,
                positiveAction = RedirectErrorAction(context)
            )
            dialog.applyIcon()
            dialog.show()

        }
    }
}
