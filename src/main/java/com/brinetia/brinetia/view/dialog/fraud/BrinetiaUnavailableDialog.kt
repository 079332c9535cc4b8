/*
 * Builds the dialog shown when Brinetia is unavailable. Its message contains tappable Facebook and
 * Twitter phrases that open their pages through ACTION_VIEW intents. The message text is the
 * caller's errorMessage or a default string resource. Property initializers run in declaration
 * order, so createLayout has finished and prefKey is set before init reads them to log a one-time
 * event and wire the OK button.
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
import com.brinetia.common.extension.hasContents
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.ErrorCodeDialogLauncher

class BrinetiaUnavailableDialog(
    context: Context,
    errorMessage: String?
) : GenericDialog(context, "BRINETIA_UNAVAILABLE") {
    private val layoutView = createLayout(context, errorMessage)
    private val prefKey = "brinetia_unavailable_dialog_shown"

    /**
     * Registers the dialog with ErrorCodeDialogLauncher under the Fraud domain for the single code
     * 564.
     */
    companion object : ErrorCodeDialogLauncher {
        override val domain: String get() = "Fraud"
        override val codes: HashSet<Int> = hashSetOf( 564 )
    }

    init {
        // only track first showing
        if (!PrefUtils.getBoolean( prefKey)) {
            Analytics.logEvent( "SKETCHY_COUNTRY_SIGNUP", context)
            PrefUtils.saveBoolean( prefKey, true)
        }

        // bind the button
        layoutView.findViewById<TextView>(R.id.positive).let {
            setPositiveButton(it) { dismissOnClick(this, it) }
        }
        builder.setView(layoutView)
    }

    private fun dismissOnClick( dialog: BrinetiaUnavailableDialog, view: View ) {
        dialog.dismiss()
    }

    private fun createLayout(
        context: Context,
        errorMessage: String?
    ): View {
        val facebookLinkClickable = object : ClickableSpan() {
            override fun onClick( textView: View ){
                // Opens the facebook_url string in a viewer app; the slide animation applies only
                // when context is an Activity, because overridePendingTransition is an Activity
                // method.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(context.getString(R.string.facebook_url))
                    )
                )
                ( context as? Activity )?.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.nothing
                )
            }
            // Skipping super keeps the default link color and underline off, so styling comes from
            // insertColoredStrings.
            override fun updateDrawState( ds: TextPaint ) { ds.isUnderlineText = false }
        }
        val twitterLinkClickable = object : ClickableSpan() {
            override fun onClick( textView: View ){
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(context.getString(R.string.twitter_url))
                    )
                )
                ( context as? Activity )?.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.nothing
                )
            }
            override fun updateDrawState( ds: TextPaint ) { ds.isUnderlineText = false }
        }
        // The caller's errorMessage is used when hasContents() accepts it; otherwise the default
        // unavailable message resource is shown.
        val messageText = ( if( errorMessage.hasContents() ) errorMessage!!
                            else context.getString( R.string.unavailable_dialog_message ) )
        // Phrases and spans are paired by list position, Facebook first and Twitter second, so the
        // two lists must change together.
        val message = StringHelper.insertColoredStrings(
            context,
            messageText,
            listOf(
                context.getString(R.string.bonus_units_social_facebook),
                context.getString(R.string.bonus_units_social_twitter)
            ),
            listOf(facebookLinkClickable, twitterLinkClickable),
            R.attr.colorAccent,
            false
        )
        return View.inflate(context, R.layout.dialog_brinetia_unavailable, null).apply {
            val messageView = findViewById<TextView>(R.id.message)
            messageView.text = message
            // LinkMovementMethod lets taps reach the ClickableSpans, and the transparent highlight
            // hides the selection color on tap.
            messageView.movementMethod = LinkMovementMethod.getInstance()
            messageView.setLinksClickable(true)
            messageView.highlightColor = Color.TRANSPARENT
        }
    }
}
