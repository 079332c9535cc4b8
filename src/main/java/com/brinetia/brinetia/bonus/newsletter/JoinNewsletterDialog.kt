/*
 * Shows a newsletter sign-up dialog whose layout depends on whether the local user has an email
 * and whether a sign-up timestamp is already stored in prefs. The init block reads the local email
 * first, because both the layout choice in initLayout and the branch in positive() depend on it.
 * It then wires the positive button to positive() and the negative button to dismiss. positive()
 * either validates a typed address and sends it, or sends an empty email so the server uses the
 * stored one. joinNewsletter stores the request time before the server call; success copies some
 * user fields back, and failure clears that marker. The companion answers email-confirmation
 * outcomes with SimpleDialogs.
 */
package com.brinetia.brinetia.bonus.newsletter

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.EmailResult
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.fontviews.EmailEditText
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.NumberedListTextView

class JoinNewsletterDialog(context: Context) : GenericDialog(context, "NEWSLETTER_JOIN") {

    private val localEmail: String

    private val view: View

    init {
        val localUser = UserManager.localUser()
        // A missing user and a user without an email both give an empty string, which selects the
        // email-entry layout and the validation path.
        localEmail = localUser?.email ?: ""

        // localEmail must already be assigned here, because initLayout reads it to choose the
        // layout.
        view = initLayout(context)

        setPositiveListener(
                view.findViewById(R.id.positive)
        ) { positive() }
        setNegativeListener(
                view.findViewById(R.id.negative)
        ) { dismiss() }
        builder.setView(view)
    }

    /**
     * The default empty email joins with the address already on record; only a non-empty email
     * causes user fields to be refreshed on success.
     */
    private fun joinNewsletter(email: String = "") {
        val requestTime = System.currentTimeMillis().toString()
        // The marker is written before the request, so reopening the dialog shows the sent layout
        // even while the request is still pending.
        PrefUtils.saveToPrefs(NEWSLETTER_EMAIL_SENT, requestTime)
        dismiss()

        CommunicationManager.getInstance().joinNewsletter(context, email, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse?) {
                Toast.makeText(context, R.string.newsletter_sent_toast, Toast.LENGTH_SHORT).show()

                if (email.isNotEmpty()) {
                    // A missing or unparsable "user" object yields null, and the local user is
                    // then left untouched.
                    val user = JSONParser.parseJSONObject(response?.data, "user")?.let { User(it) }

                    if (user != null) {
                        UserManager.localUser()?.let {
                            //only update some properties
                            it.email = user.email
                            it.newsletterBonus = user.newsletterBonus
                            it.needsEmailValidation = user.needsEmailValidation
                            UserManager.saveLocalUser(it)
                        }
                    }
                }
            }

            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                // If AppManager returns no context, both the error dialog and the marker cleanup
                // are skipped, so the sent marker stays.
                AppManager.getContext()?.let {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(it, errorDomain, errorMessage, errCode)

                    // clear the sent marker unless a newer request has replaced it
                    if (PrefUtils.getFromPrefs(NEWSLETTER_EMAIL_SENT, "") <= requestTime) {
                        // The comparison is between strings, which for millisecond counts of equal
                        // length orders like the numbers; a newer request writes a larger value
                        // and keeps its marker.
                        PrefUtils.removeFromPrefs(NEWSLETTER_EMAIL_SENT)
                    }
                }
            }
        })
    }

    private fun positive() {
        if (localEmail.isEmpty()) {
            updateEmailAndJoinNewsletter()
        } else {
            joinNewsletter()
        }
    }

    private fun updateEmailAndJoinNewsletter() {
        val email: EmailEditText = view.findViewById(R.id.input)

        // Nothing is sent unless both checks return false; if either returns true, no request goes
        // out.
        if (!email.showEmailErrors() && !email.showTypoCorrection()) {
            joinNewsletter(email.email)
        }
    }

    fun initLayout(context: Context): View {
        // The missing-email case is checked first, so a user without an email always gets the
        // input layout even if a sent marker exists.
        val layoutRes = when {
            localEmail.isEmpty() -> R.layout.dialog_newsletter_email
            PrefUtils.getFromPrefs(NEWSLETTER_EMAIL_SENT, "").isNotEmpty() -> R.layout.dialog_newsletter_sent
            else -> R.layout.dialog_newsletter_join
        }

        val view = View.inflate(context, layoutRes, null)

        val email = view.findViewById<TextView>(R.id.email)
        // Safe calls are used because each of the three layouts contains only some of these view
        // ids.
        email?.text = localEmail

        // The keyboard action runs the same path as the positive button, and returning true marks
        // the action as handled.
        view.findViewById<EmailEditText>(R.id.input)?.setKeyboardAction {
            positive()
            true
        }

        view.findViewById<NumberedListTextView>(R.id.list)?.setText(listOf(
                context.getString(R.string.newsletter_dialog_sent_step_one),
                context.getString(R.string.newsletter_dialog_sent_step_two),
                context.getString(R.string.newsletter_dialog_sent_step_three)
        ))

        return view
    }

    /**
     * Each of the three EmailResult outcomes shows a SimpleDialog with its own tag, strings and
     * icon, using the large title image style.
     */
    companion object: EmailResult {
        const val NEWSLETTER_EMAIL_SENT = "newsletter_email_sent"

        override fun showSuccessDialog(context: Context) {
            SimpleDialog(context, "VERIFY_EMAIL_REDIRECT_SUCCESS",
                    R.string.email_redirect_success_title,
                    R.string.newsletter_confirm_success_message,
                    R.string.email_redirect_success_positive, 0,
                    null, null, null, null,
                    R.attr.icon_check_redeem_green, false).setLargeTitleImage().show()
        }

        override fun showErrorDialog(context: Context) {
            SimpleDialog(context, "VERIFY_EMAIL__REDIRECT_FAILURE",
                    R.string.email_redirect_error_title,
                    R.string.newsletter_confirm_error_message,
                    R.string.email_redirect_error_positive, 0,
                    null, null, null, null,
                    R.drawable.icon_error_x, false).setLargeTitleImage().show()
        }

        override fun showPreviousSuccessDialog(context: Context) {
            SimpleDialog(context, "VERIFY_EMAIL_REDIRECT_AGAIN",
                    R.string.email_redirect_again_title,
                    R.string.newsletter_confirm_again_message,
                    R.string.email_redirect_again_positive, 0,
                    null, null, null, null,
                    R.attr.icon_check_redeem_green, false).setLargeTitleImage().show()
        }
    }
}
