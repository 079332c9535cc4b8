/*
 * Builds a newsletter sign-up dialog whose layout depends on the locally stored user address and a
 * saved send timestamp, then sets up whichever input, text and list views that layout contains.
 * Submitting stores the current time under "newsletter_email_sent", dismisses the dialog and asks
 * EmailValidationApi to join the address, passing a NewsletterResponseHandler the dialog, the
 * address and that same time. The shared companion listener implements EmailResult and shows one
 * SimpleDialog per outcome: first success, repeated success or error.
 */
package com.brinetia.brinetia.view.dialog.bonus

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.fraud.EmailValidationApi
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.text.editText.EmailEditText
import com.brinetia.brinetia.component.text.textListView.TextList
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.viewModel.interfaces.user.EmailResult
import com.brinetia.brinetia.util.storage.PrefUtils
import unnamed.NewsletterResponseHandler

/**
 * Shows one of three newsletter layouts chosen by the user's address and the stored send time;
 * onSubmit runs once the join request succeeds.
 */
class NewsletterDialog(
    context: Context,
    val onSubmit: (() -> Unit)?
) : GenericDialog(context, "NEWSLETTER_JOIN") {

    companion object {
        @JvmField
        val listener = NewsletterDialogListener()
    }

    /**
     * Empty when there is no local user or the user has no address; this empty check picks the
     * email layout here and, in NewsletterSubmitAction, decides whether the typed input is read.
     */
    val email: String
    val view: View

    init {
        email = UserManager.localUser?.email ?: ""

        // Without an address the user is asked for one; once an address was sent the "sent" layout is shown
        this.view = View.inflate(context, when {
            email.isEmpty() -> R.layout.dialog_newsletter_email
            PrefUtils.getLong("newsletter_email_sent") > 0L -> R.layout.dialog_newsletter_sent
            else -> R.layout.dialog_newsletter_join
        }, null)

        // The safe calls let any layout leave out the email label, the input or the list; missing
        // views are not set up.
        view.findViewById<TextView>(R.id.email)?.text = email

        view.findViewById<EmailEditText>(R.id.input)?.setKeyboardAction(BonusClaimAction(this))

        view.findViewById<TextList>(R.id.list)?.setText(listOf(
            context.getString(R.string.newsletter_dialog_sent_step_one),
            context.getString(R.string.newsletter_dialog_sent_step_two),
            context.getString(R.string.newsletter_dialog_sent_step_three)
        ).joinToString(" ") { "1. $it" })

        setPositiveButton(view.findViewById<TextView>(R.id.positive), BonusClickListener(this, 0))
        setNegativeButton(view.findViewById<TextView>(R.id.negative), BonusClickListener(this, 1))
        builder.setView(this.view)
    }

    fun submitEmail(email: String) {
        // The time is saved before dismissing and calling the API, and any stored value above zero
        // makes the next dialog open on the sent layout; the handler gets the same value, so both
        // refer to one send.
        val sentTime = System.currentTimeMillis()
        PrefUtils.saveLong("newsletter_email_sent", sentTime)

        dismiss()
        val handler = NewsletterResponseHandler(this, email, sentTime)
        EmailValidationApi(context).joinNewsletter(email, handler)
    }

    /**
     * Each callback builds a SimpleDialog from a tag, title, message and positive-button string
     * plus a title icon, adjusts the title image and shows it at once on the given context.
     */
    class NewsletterDialogListener : EmailResult {
        override fun showSuccessDialog(context: Context) {
            SimpleDialog(context,
                "VERIFY_EMAIL_REDIRECT_SUCCESS",
                R.string.email_redirect_success_title,
                R.string.newsletter_confirm_success_message,
                R.string.email_redirect_success_positive,
                titleIcon = R.attr.icon_check_redeem_green
            ).apply {
                adjustTitleImage()
                show()
            }
        }

        override fun showPreviousSuccessDialog(context: Context) {
            SimpleDialog(context,
                "VERIFY_EMAIL_REDIRECT_AGAIN",
                R.string.email_redirect_again_title,
                R.string.newsletter_confirm_again_message,
                R.string.email_redirect_again_positive,
                titleIcon = R.attr.icon_check_redeem_green
            ).apply {
                adjustTitleImage()
                show()
            }
        }

        override fun showErrorDialog(context: Context) {
            SimpleDialog(context,
                "VERIFY_EMAIL__REDIRECT_FAILURE",
                R.string.email_redirect_error_title,
                R.string.newsletter_confirm_error_message,
                R.string.email_redirect_error_positive,
                titleIcon = R.drawable.icon_error_x
            ).apply {
                adjustTitleImage()
                show()
            }
        }
    }
}
