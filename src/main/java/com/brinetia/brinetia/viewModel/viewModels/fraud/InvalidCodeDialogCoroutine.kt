package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.util.strings.SpannableTextUtils

internal class InvalidCodeDialogCoroutine(
    private val viewModel: PhoneVerificationViewModel,
    private val context: Context,
    private val code: String
) {

    operator fun invoke() {
        viewModel.remainingAttemptsText = viewModel.buildRemainingAttemptsText(context)
        // The code is shown split after its third character, e.g. "123456" as "123" and "456".
        // Codes shorter than three characters make substring throw. Only the "send new code" span
        // is bold.
        val body = SpannableTextUtils.applySpanLists(
            context,
            context.getString(R.string.invalid_code_body),
            listOf(code.substring(0, 3), code.substring(3), context.getString(R.string.send_new_code_lowercase), (viewModel.phoneModel?.getAttemptsRemainingOrZero() ?: 0).toString()),
            clickableSpans = null, colors = null, isBoldArray = listOf<Boolean>(false, false, true, false), isStrikeArray = null
        )
        val title = context.getString(R.string.invalid_code_title)
        // The "INVALID_VERIFICATION_CODE" string is passed as the dialog's identifier.
        SimpleDialog(
            context,
            "INVALID_VERIFICATION_CODE",
            title,
            body,
            positiveString = context.getString(R.string.got_it_caps)
        ).show()
    }
}
