/*
 * Builds an informational dialog with a single acknowledgement button. Its message embeds the
 * terms of use, the privacy policy and a support FAQ link as colored, clickable insertions. The
 * companion object builds that message text, and through ErrorCodeDialogLauncher it supplies the
 * error domain and the code set this dialog answers.
 */
package com.brinetia.brinetia.view.dialog.user

import android.content.Context

import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.factory.dialog.ClickableSpanFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.ErrorCodeDialogLauncher

/**
 * Shown for error code 538 in the Signup domain, indicating an Age Gate deactivation
 */
class AgeGateAccountDeactivatedDialog (context: Context) : SimpleDialog(
    context,
    "AGE_GATE_ACCOUNT_DEACTIVATED",
    title = context.getString(R.string.age_gate_deactivated_title),
    message = buildMessage(context),
    positiveString = context.getString(R.string.got_it_caps)
) {
    /**
     * Runs once per instance, after the superclass has been constructed with the span-bearing
     * message built below.
     */
    init {
        setupLinks()
    }

    companion object : ErrorCodeDialogLauncher {
        override val domain = "Signup"

        /**
         * Codes are matched within the Signup domain declared above, and this set holds a single
         * entry.
         */
        override val codes = hashSetOf(
            538
        )

        /**
         * Lives in the companion because it is evaluated as a superclass constructor argument,
         * before any instance exists. The default unlock time is formatted into the message. The
         * three insertion texts and their click spans are then passed in matching order: terms,
         * privacy, support. Each is colored with the theme's accent attribute.
         */
        private fun buildMessage(context: Context): CharSequence {
            val unlockTime = context.getString(R.string.age_gate_deactivated_default_time)

            val termsString = context.getString(R.string.terms_of_use_short)
            val termsStringSpan = ClickableSpanFactory.terms(context)
            val privacyString = context.getString(R.string.privacy_policy)
            val privacyStringSpan = ClickableSpanFactory.privacy(context)
            val supportString = context.getString(R.string.age_gate_deactivated_support_link_insertion)
            val supportStringSpan = ClickableSpanFactory.externalUrl(context,context.getString(R.string.age_gate_deactivated_faq_url))

            return StringHelper.insertColoredStrings(
                context,
                context.getString(R.string.age_gate_deactivated_message, unlockTime),
                insertions = listOf(
                    termsString,
                    privacyString,
                    supportString
                ),
                clicks = listOf(
                    termsStringSpan,
                    privacyStringSpan,
                    supportStringSpan
                ),
                color = R.attr.colorAccent,
                false
            )
        }
    }
}
