/*
 * Builds the dialog shown for an account on hold. Its message contains two tappable phrases: one
 * opens the terms website and the other opens the appeal support page. The companion registers the
 * dialog under the Fraud domain with a fixed set of codes. Property initializers run before init,
 * so layoutView is already inflated and filled when init logs a one-time event and wires the OK
 * button.
 */
package com.brinetia.brinetia.view.dialog.fraud

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.ErrorCodeDialogLauncher

class AccountBannedDialog(context: Context) : GenericDialog(context, "ACCOUNT_ON_HOLD") {
    private val layoutView = initLayout( context )

    /**
     * Ties this dialog to ErrorCodeDialogLauncher through the domain and code set below; as a
     * HashSet, the codes have no order or duplicates.
     */
    companion object : ErrorCodeDialogLauncher {
        override val domain: String get() = "Fraud"
        override val codes: HashSet<Int> = hashSetOf(534, 535, 536, 547, 560)
    }

    init {
        val appeal_shown = "account_on_hold_dialog_shown"
        // The saved flag limits USER_BANNED to dialogs built while it reads false; later
        // constructions skip logging but still show the dialog.
        if (!PrefUtils.getBoolean(appeal_shown)) {
            Analytics.logEvent("USER_BANNED", context)
            PrefUtils.saveBoolean(appeal_shown, true)
        }

        layoutView.findViewById<TextView>(R.id.positive).let {
            setPositiveButton(it) { dismissOnClick(this, it) }
        }
        builder.setView(layoutView)
    }

    private fun initLayout(context: Context) = View.inflate(
        context,
        R.layout.dialog_generic_with_title,
        null
    ).apply {
        // Overriding updateDrawState without calling super drops the default link styling, and
        // underline is switched off here, so the phrase color comes from insertColoredStrings.
        val tosClickable = object : ClickableSpan() {
            override fun onClick(textView: View) {
                context.startActivity(NavigationManager.getTermsWebsiteIntent(context))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val supportClickable = object : ClickableSpan() {
            override fun onClick( textView: View ) {
               Analytics.logEvent("SELECT_APPEAL_TEXT", context )
               context.startActivity(
                   Intent(
                       Intent.ACTION_VIEW,
                       Uri.parse( context.getString( R.string.banned_support_page ) )
                   )
               )
               ( context as? Activity )?.overridePendingTransition(
                   R.anim.slide_from_bottom,
                   R.anim.nothing
               )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // Phrases and spans are passed in matching order, terms with tosClickable and appeal with
        // supportClickable, so both lists must be changed together.
        val suffix = StringHelper.insertColoredStrings(
            context,
            context.getString( R.string.banned_dialog_message ),
            listOf(
                context.getString(R.string.terms_of_use),
                context.getString( R.string.submit_an_appeal )
            ),
            listOf( tosClickable, supportClickable ),
            R.attr.colorAccent,
            false
        )

        findViewById<TextView>( R.id.title ).setText( R.string.banned_dialog_title )
        findViewById<TextView>( R.id.positive ).setText( R.string.ok_button )
        findViewById<TextView>(R.id.message ).apply {
            text = suffix
            // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the
            // phrases render but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            setLinksClickable(true)
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun dismissOnClick(dialog: AccountBannedDialog, view: View) {
        dialog.dismiss()
    }
}
