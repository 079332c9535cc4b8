/*
 * Offers the local user a newsletter sign-up and sends the join request. The layout is chosen once
 * at construction from the stored email and a saved send timestamp, and both the positive button
 * and the email field's keyboard action lead to onSubmitClicked. When no email is stored, the
 * typed address is checked and then sent; otherwise an empty address is sent. sendJoinRequest
 * records the send time, dismisses the dialog and, on success, notifies onEmailSent and copies any
 * returned user fields into UserManager; on failure it shows an error dialog and clears its own
 * timestamp. The companion, acting as EmailResult, shows the success, repeat and error outcome
 * dialogs.
 */
package com.brinetia.brinetia.view.dialog.bonus

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.fraud.EmailValidationApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.text.editText.EmailEditText
import com.brinetia.brinetia.component.text.textListView.TextList
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.viewModel.interfaces.user.EmailResult

class JoinNewsletterDialog(context: Context, val onEmailSent: (()->Unit)? = null): GenericDialog(context, "NEWSLETTER_JOIN") {

    /**
     * Read once at construction. It must stay declared above layoutView, because initLayout reads
     * it during property initialization and would see it unset if the order were reversed.
     */
    private val email = UserManager.localUser()?.email?: ""
    private val layoutView = initLayout(context)

    /**
     * Implemented on the companion so outcome dialogs can be shown without an instance of this
     * dialog; each builds a SimpleDialog with its own analytics name, strings and title icon.
     */
    companion object: EmailResult {

        private fun onPositiveClicked(dialog: JoinNewsletterDialog, view: View?) {
            dialog.onSubmitClicked()
        }

        private fun onNegativeClicked(dialog: JoinNewsletterDialog, view: View?) {
            dialog.dismiss()
        }

        override fun showErrorDialog(context: Context) {
            SimpleDialog(context, "VERIFY_EMAIL__REDIRECT_FAILURE", R.string.email_redirect_error_title,
                R.string.newsletter_confirm_error_message, R.string.email_redirect_error_positive,
                titleIcon = R.drawable.icon_error_x).apply { adjustTitleImage() }.show()
        }

        override fun showPreviousSuccessDialog(context: Context) {
            SimpleDialog(context, "VERIFY_EMAIL_REDIRECT_AGAIN", R.string.email_redirect_again_title,
                R.string.newsletter_confirm_again_message, R.string.email_redirect_again_positive,
                titleIcon = R.attr.icon_check_redeem_green).apply { adjustTitleImage() }.show()
        }

        override fun showSuccessDialog(context: Context) {
            SimpleDialog(context, "VERIFY_EMAIL_REDIRECT_SUCCESS", R.string.email_redirect_success_title,
                R.string.newsletter_confirm_success_message, R.string.email_redirect_success_positive,
                titleIcon = R.attr.icon_check_redeem_green).apply { adjustTitleImage() }.show()
        }

    }

    private fun sendJoinRequest(addedEmail: String = "") {
        val start = System.currentTimeMillis()
        // Saved before the request so that reopening the dialog shows the sent layout; start also
        // identifies this request in onFailure.
        PrefUtils.saveLong("newsletter_email_sent", start)
        // The dialog is dismissed before the response arrives, so the callbacks use only context,
        // never this dialog's views.
        dismiss()
        EmailValidationApi(context).joinNewsletter(addedEmail, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                Toast.makeText(context, R.string.newsletter_sent_toast, Toast.LENGTH_SHORT).show()
                onEmailSent?.invoke()
                // Only a typed address changes account data; with the empty address the local user
                // is left as is.
                if (addedEmail.isNotEmpty()) {
                    // Without a user object in the response, the method returns after the toast
                    // and callback, skipping the user update and the Subscribe event.
                    val userJson = JSONParser.parseJSONObject(response.data, "user") ?: return
                    val user: BaseUser = User(userJson)

                    val localUser = UserManager.localUser()
                    if (localUser != null) {
                        localUser.email = user.email
                        localUser.newsletterBonus = user.newsletterBonus
                        localUser.needsEmailValidation = user.needsEmailValidation
                        UserManager.setLocalUser(localUser)
                    }
                    val bundle = Bundle()

                    val subscription_id = "placeholder_id"
                    val currency = "USD"
                    val value = 0.0
                    bundle.putString("subscription_id", subscription_id)
                    bundle.putString("currency", currency)
                    Analytics.logEventFB("Subscribe", value, bundle)
                }
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
                // Removes the timestamp only if no newer send has overwritten it: a request
                // started at 1000 that fails after another send stored 2000 leaves 2000 in place.
                if (PrefUtils.getLong("newsletter_email_sent") <= start) {
                    PrefUtils.removeFromPrefs("newsletter_email_sent")
                }
            }
        })
    }

    private fun onSubmitClicked() {
        // An empty stored email means the input layout is showing, so the typed address is
        // validated first.
        if (email.isEmpty()) {
            validateEmailInput()
        } else {
            sendJoinRequest("")
        }
    }

    private fun validateEmailInput() {
        val input = layoutView.findViewById<EmailEditText>(R.id.input)
        // The request is sent only when both checks return false.
        if (input.validateEmail(true) || input.checkEmailTypo()) return
        sendJoinRequest(input.email)
    }

    fun initLayout(context: Context): View {
        // Order matters: a missing email takes precedence over a recorded send, so the sent layout
        // appears only for users who have an email and a stored timestamp above 0.
        val layoutId = when {
            //Case 1: email input dialog
            email.isEmpty() -> R.layout.dialog_newsletter_email
            //Case 2: Join request already sent
            PrefUtils.getLong("newsletter_email_sent") > 0 -> R.layout.dialog_newsletter_sent
            //Case 3: initial join request
            else -> R.layout.dialog_newsletter_join
        }
        val view = View.inflate(context, layoutId, null)
        // Each view is looked up with ?. because only some layouts contain it; absent views are
        // skipped.
        view.findViewById<TextView>(R.id.email)?.text = email
        // Returning true marks the keyboard action as handled.
        view.findViewById<EmailEditText>(R.id.input)?.setKeyboardAction { onSubmitClicked(); true }

        // Joins the three step strings into one space-separated text, each prefixed with "1. ".
        view.findViewById<TextList>(R.id.list)?.setText(listOf(
            context.getString(R.string.newsletter_dialog_sent_step_one),
            context.getString(R.string.newsletter_dialog_sent_step_two),
            context.getString(R.string.newsletter_dialog_sent_step_three)
        ).joinToString(" ") { "1. $it" })

        return view
    }

    /**
     * Runs after the property initializers above, so layoutView is already inflated here.
     */
    init {
        val view = layoutView

        val positiveButton = view.findViewById<TextView>(R.id.positive)
        // The positive button submits through onSubmitClicked; the negative one only dismisses.
        setPositiveButton(positiveButton) { v -> onPositiveClicked(this, v) }

        val negativeButton = view.findViewById<TextView>(R.id.negative)
        setNegativeButton(negativeButton) { v -> onNegativeClicked(this, v) }

        builder.setView(view)
    }
}
