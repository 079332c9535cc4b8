/*
 * Refreshes the view model's verification screen state from its current phone model: the country
 * selection, the remaining-attempts text, the subtitle, and finally the resend state.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.content.Context
import com.hbb20.CountryCodePicker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils

internal class SendVerificationCodeCoroutine(
    private val viewModel: PhoneVerificationViewModel,
    private val context: Context,
    private val picker: CountryCodePicker
) {
    operator fun invoke() {
        // Without a phone model, the selection falls back to an empty string and the code lifetime
        // to 0.
        val selection = viewModel.phoneModel?.countryIso() ?: ""
        viewModel.countrySelection = selection
        viewModel.remainingAttemptsText = viewModel.buildRemainingAttemptsText(context)
        // The displayed number gets the accent colour attribute and is marked clickable, while the
        // lifetime value gets neither.
        viewModel.verificationSubtitleText = SpannableTextUtils.applySpanLists(
            context,
            context.getString(R.string.verification_code_body),
            listOf(viewModel.phoneModel?.displayNumber() ?: "", (viewModel.phoneModel?.codeLifetime() ?: 0).toString()),
            colors = listOf(R.attr.colorAccent, 0),
            spanClickable = listOf<Boolean>(true, false)
        )
        viewModel.updateResendState(context, picker)
    }
}
