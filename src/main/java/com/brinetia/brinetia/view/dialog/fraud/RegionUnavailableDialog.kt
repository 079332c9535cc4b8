/*
 * Shows a dialog for Fraud error code 564. Its message is the caller's text, or a default string
 * when that text has no contents, and the FAQ label inside it is tinted and tappable. buildView
 * runs as a property initializer, so the view exists before init looks up its positive button and
 * hands the view to the builder. The button only dismisses.
 */
package com.brinetia.brinetia.view.dialog.fraud

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.common.extension.hasContents
import com.brinetia.common.util.text.NoUnderlineClickableSpan
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.WebActivity
import com.brinetia.brinetia.view.dialog.error.ErrorCodeDialogLauncher

class RegionUnavailableDialog(
    context: Context,
    errorMessage: String?
): GenericDialog(context, "REGION_UNAVAILABLE") {

    /**
     * The companion supplies the error domain and code set that ErrorCodeDialogLauncher declares
     * for this dialog.
     */
    companion object: ErrorCodeDialogLauncher {
        override val domain = "Fraud"
        override val codes = hashSetOf(564)
    }

    /**
     * Must stay above init, since property initializers and init blocks run in declaration order
     * and init reads this view.
     */
    private val dialogView = buildView(context, errorMessage)

    init {
        val buttonPositive = dialogView.findViewById<TextView>(R.id.positive)
        setPositiveButton(buttonPositive) {
            onPositiveClicked(it)
        }

        builder.setView(dialogView)
    }

    private fun onPositiveClicked(view: View){
        dismiss()
    }

    private fun buildView(context: Context, errorMessage: String?): View {
        // Tapping the FAQ label starts WebActivity with the FAQ URL from resources plus title and
        // link extras.
        val link = NoUnderlineClickableSpan {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", context.getString(R.string.travelling_ban_faq_url))
                .putExtra("override_title", "")
                .putExtra("load_non_brinetia_link", true)
            context.startActivity(intent)
        }

        val faqOutlet = context.getString(R.string.faq_all_caps)

        val message = if (errorMessage.hasContents()) errorMessage!!
        else context.getString(R.string.unavailable_dialog_message)

        val messageSpanned = StringHelper.insertColoredStrings(
                context, message,
                listOf(faqOutlet),
                listOf(link),
                R.attr.colorAccent, false
        )

        val view = View.inflate(context, R.layout.dialog_brinetia_unavailable, null)

        val messageTextView = view.findViewById<TextView>(R.id.message)
        messageTextView.text = messageSpanned
        // LinkMovementMethod routes taps to the span's handler, and a transparent highlight hides
        // the press color.
        messageTextView.movementMethod = LinkMovementMethod.getInstance()
        messageTextView.linksClickable = true
        messageTextView.highlightColor = Color.TRANSPARENT

        return view
    }
}
