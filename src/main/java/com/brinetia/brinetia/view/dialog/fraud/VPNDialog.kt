/*
 * Shows a dialog for Fraud error codes 537, 556 and 558 whose message carries a tappable support
 * link that opens an external page. initLayout builds the view during property initialization.
 * init then logs an analytics event if a stored flag is unset and sets that flag, wires the
 * positive button to dismiss, and sets the view on the builder.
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
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.ErrorCodeDialogLauncher

class VPNDialog(context: Context): GenericDialog(context, "VPN_DETECTED") {

    companion object: ErrorCodeDialogLauncher {
        override val domain = "Fraud"
        override val codes = hashSetOf(537, 556, 558)
    }

    private val dialogView = initLayout(context)
    /**
     * Declared above init, so it is assigned before init reads it; the saved flag keeps the
     * VPN_SIGNUP event from repeating while it stays stored.
     */
    private val shownPrefKey = "vpn_detected_dialog_shown"

    init {
        if (!PrefUtils.getBoolean(shownPrefKey)) {
            Analytics.logEvent("VPN_SIGNUP", context)
            PrefUtils.saveBoolean(shownPrefKey, true)
        }

        val buttonPositive = dialogView.findViewById<TextView>(R.id.positive)
        setPositiveButton(buttonPositive) {
            onPositiveClicked(it)
        }
        builder.setView(dialogView)
    }

    private fun initLayout(context: Context): View {
        // Overriding updateDrawState without calling super means the span applies neither the
        // default link color nor an underline.
        val linkSpan = object: ClickableSpan(){
            // Opens the support URL from resources, then sets a slide-from-bottom transition only
            // when the context is an Activity.
            override fun onClick(widget: View) {
                with(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.vpn_support_page)))){
                    context.startActivity(this)
                }

                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        val rawText = context.getString(R.string.vpn_dialog_message)
        val linkText = context.getString(R.string.dialog_support_link_text)
        val message = StringHelper.insertColoredStrings(
                context, rawText,
                listOf(linkText), listOf(linkSpan),
                R.attr.colorAccent, false
        )

        // The shared titled layout gets its title and button text set here.
        val view = View.inflate(context, R.layout.dialog_generic_with_title , null)
        val title = view.findViewById<TextView>(R.id.title)
        title.setText(R.string.vpn_dialog_title)
        val positive = view.findViewById<TextView>(R.id.positive)
        positive.setText(R.string.got_it_caps)
        val messageTextView = view.findViewById<TextView>(R.id.message)
        messageTextView.text = message
        messageTextView.movementMethod = LinkMovementMethod.getInstance()
        messageTextView.linksClickable = true
        messageTextView.highlightColor = Color.TRANSPARENT

        return view
    }

    private fun onPositiveClicked(view: View){
        dismiss()
    }

}
