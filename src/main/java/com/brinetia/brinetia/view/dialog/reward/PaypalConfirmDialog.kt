/*
 * Shows a confirmation dialog before a PayPal reward purchase and lets the user keep or change the
 * email the reward goes to. The field starts with the reward email, or with the account email if
 * the reward email is null or empty. Pressing the positive button launches a coroutine on the main
 * dispatcher that runs submitNewEmailIfValid. That function accepts an unchanged address at once,
 * leaves the dialog open with a field error for a bad address, or sends a new one through
 * userRepository.updateEmail. The dialog cannot be dismissed by the user, so its callbacks close
 * it: the passed onFailure is dismiss(), and it also runs after every onSuccess.
 */
package com.brinetia.brinetia.view.dialog.reward

import android.content.Context
import android.util.Patterns
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.component.dialog.simpleDialog.ActionDialogBase
import com.brinetia.brinetia.component.text.editText.EmailEditText
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppCoroutineScope
import androidx.annotation.Keep
import unnamed.UserInfo

@Keep
class PaypalConfirmDialog(
    context: RewardDetails,
    user: UserInfo,
    onSuccess: () -> Unit
) : ActionDialogBase(
    context,
    "PAYPAL_REWARD_PURCHASE_CONFIRM",
    context.getString(R.string.reward_purchase_paypal_confirm_title),
    context.getString(R.string.reward_purchase_paypal_confirm_message),
    null,
    null,
    R.string.reward_purchase_paypal_confirm_message_positive,
    R.string.reward_purchase_paypal_confirm_message_negative
) {
    @Inject
    lateinit var userRepository: UserRepository

    override val isDismissible = false

    init {
        // Registration is skipped when App.notificationRegistry is null.
        App.notificationRegistry?.register(this)
        // Prefer the reward email and fall back to the account email
        val userEmail = if (user.rewardEmail.isNullOrEmpty()) user.email else user.rewardEmail

        // Hint and text get the same value; with a null emailEditText the prefill is silently
        // skipped.
        emailEditText?.hint = userEmail
        emailEditText?.setText(userEmail)

        // userRepository is a lateinit injected field and must be set before this lambda runs, or
        // reading it throws.
        onPositive = { newEmail ->
            AppCoroutineScope.scope.launch(Dispatchers.Main) {
                submitNewEmailIfValid(
                    context = context,
                    userRepository = userRepository,
                    newEmail = newEmail,
                    currentEmail = userEmail,
                    editText = emailEditText,
                    onSuccess = onSuccess,
                    onFailure = { dismiss() }
                )
            }
        }
    }

    companion object {

        suspend fun submitNewEmailIfValid(
            context: Context,
            userRepository: UserRepository,
            newEmail: String,
            currentEmail: String?,
            editText: EmailEditText?,
            onSuccess: () -> Unit,
            onFailure: () -> Unit
        ) {
            // An empty field counts as unchanged, so clearing the text keeps currentEmail and
            // makes no API call.
            val isUnchanged = newEmail.isEmpty() || newEmail == currentEmail
            if (isUnchanged) {
                // onSuccess runs first, then onFailure, so the caller's success path happens
                // before the dialog closes.
                onSuccess()
                onFailure()
                return
            } else if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
                editText?.setError(context.getString(R.string.reward_purchase_error_email_invalid))
                editText?.requestFocus()
                return
            } else if (editText?.isInvalid() == true) {
                return
            }

            // Suspends on the main-dispatcher coroutine until the repository returns.
            val result = userRepository.updateEmail(newEmail)

            // When handleRedirectError returns true, only onFailure runs and onSuccess is skipped.
            if (ErrorDialog.handleRedirectError(context, result)) {
                onFailure()
            } else {
                onSuccess()
                onFailure()
            }
        }
    }
}
