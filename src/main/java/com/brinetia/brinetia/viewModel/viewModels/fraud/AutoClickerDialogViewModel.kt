/*
 * Supplies the auto-clicker error dialog's content through FancyErrorDialogViewModel, with title
 * and error code fixed at construction and the body rebuilt on each read.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.content.Context
import android.text.SpannableString

import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.factory.dialog.ClickableSpanFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.viewModels.error.FancyErrorDialogViewModel

class AutoClickerDialogViewModel(val context: Context): FancyErrorDialogViewModel {
    override val title: String = context.getString(R.string.autoclicker_dialog_title)

    /**
     * A getter rather than a stored value, so each access builds a new SpannableString.
     */
    override val body: SpannableString
        get() {
            val bodyText = context.getString(R.string.autoclicker_dialog_body_faq)
            // The phrase and span lists line up by index: the terms-of-use text gets the terms
            // span and the FAQ label gets the FAQ URL span.
            return StringHelper.insertColoredStrings(
                    context,
                    bodyText,
                    listOf(context.getString(R.string.terms_of_use), context.getString(R.string.faq_all_caps)),
                    listOf(
                            ClickableSpanFactory.terms(context),
                            ClickableSpanFactory.externalUrl(context, context.getString(R.string.error_message_faq_url))
                    ),
                    R.attr.colorAccent,
                    false
            )
        }

    override val errorCode: String = "1480–658584"
}
