/*
 * Supplies the title, body and fixed error code for the root-detected error dialog. The body text
 * from resources is rebuilt with the terms-of-use and support phrases colored in the accent color
 * and made clickable.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.content.Context
import android.text.SpannableString
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.factory.dialog.ClickableSpanFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.viewModels.error.FancyErrorDialogViewModel

class RootDetectedDialogViewModel(
    val context: Context
) : FancyErrorDialogViewModel
{
    override val title: String = context.getString(R.string.root_dialog_title)
    // This is a getter, so the string and spans are built anew on every read.
    override val body: SpannableString
        get() {
            val body = context.getString(R.string.root_dialog_body)
            // Matched by position with clickStrings: the first phrase gets the terms span and the
            // second gets the support span.
            val coloredStrings = listOf(
                context.getString(R.string.terms_of_use),
                context.getString(R.string.support)
            )
            val clickStrings = listOf(
                ClickableSpanFactory.terms(context),
                ClickableSpanFactory.support(context)
            )
            return StringHelper.insertColoredStrings(
                context,
                body,
                coloredStrings,
                clickStrings,
                R.attr.colorAccent,
                false
            )
        }

    override val errorCode: String = "1462-827984"
}
