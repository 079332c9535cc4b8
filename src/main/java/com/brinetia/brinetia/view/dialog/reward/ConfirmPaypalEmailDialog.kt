package com.brinetia.brinetia.view.dialog.reward

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.common.util.security.SecurityUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleEditDialogWithMessage
import com.brinetia.brinetia.component.text.editText.EmailEditText
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmPaypalEmailDialog(
    context: Context,
    user: User,
    onDialogComplete: () -> Unit
) : SimpleEditDialogWithMessage(
    context,
    "PAYPAL_REWARD_PURCHASE_CONFIRM",
    context.getString(R.string.reward_purchase_paypal_confirm_title),
    context.getString(R.string.reward_purchase_paypal_confirm_message),
    positiveString = R.string.reward_purchase_paypal_confirm_message_positive,
    negativeString = R.string.reward_purchase_paypal_confirm_message_negative
) {
    /**
     * Dismiss the dialog only after the action of `onSubmit` has occurred.
     */
    override val dismissOnPositive: Boolean
        get() = false

    /**
     * Grab an instance of the [UserRepository] using Dagger injection.
     */
    @Inject
    lateinit var userRepository: UserRepository

    init {
        // Injection has to come first so userRepository is set before a submit can use it.
        App.appComponent?.inject(this);

        // Preload the dialog with the user's PayPal email.
        val paypalEmail = user.paypalEmail
        // The current PayPal email is both hint and initial text, so clearing the field still
        // shows which address applies.
        editText?.setHint(paypalEmail)
        editText?.setText(paypalEmail)
        onSubmit = {
            // The update runs in the application scope on Main, so it keeps going after the dialog
            // closes and UI calls stay on the main thread.
            ApplicationOverseer.applicationScope.launch(Dispatchers.Main) {
                confirmEmail(context, userRepository, it, paypalEmail, editText, onDialogComplete) {
                    dismiss()
                }
            }
        }
    }


    companion object {
        /**
         * The email that PayPal may use: the reward email if set, otherwise the user's email.
         */
        @VisibleForTesting
        val User.paypalEmail: String?
            get() = if (rewardEmail.isNullOrEmpty()) email else rewardEmail

        @VisibleForTesting
        suspend fun confirmEmail(
            context: Context,
            userRepository: UserRepository,
            newEmail: String,
            paypalEmail: String?,
            editText: EmailEditText?,
            onDialogComplete: () -> Unit,
            onDismiss: () -> Unit
        ) {
            // if no email change, complete and dismiss
            if ((newEmail.isEmpty() || newEmail == paypalEmail)) {
                onDialogComplete()
                onDismiss()
                return
            }

            // if email is different, then proceed with validation
            if (!SecurityUtils.validEmail(newEmail)) {
                editText?.error = context.getString(R.string.reward_purchase_error_email_invalid)
                editText?.requestFocus()
                return
            }

            // When a likely typo suggestion is shown, submission stops so the user can accept or
            // edit it.
            if (editText?.checkEmailTypo() == true) return

            val result = userRepository.fetchUser(newEmail)
            // An API error shows its own dialog and dismisses without completing; only a clean
            // update calls onDialogComplete.
            if (BrinetiaErrorDialog.showApiError(context, result)) onDismiss() else { // Complete only if no error was shown
                onDialogComplete()
                onDismiss()
            }
        }
    }
}
