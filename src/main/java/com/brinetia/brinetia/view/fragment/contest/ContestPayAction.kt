/*
 * Runs when the pay button is tapped. It logs the tap, then shows a confirm dialog explaining the
 * units cost, with the view model's contestValue in the message. Nothing is paid here; a positive
 * answer runs PayConfirmCallback, which gets the same analytics bundle, button, context and both
 * callbacks. Cancelling just closes the dialog.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.PayConfirmCallback

internal class ContestPayAction(
    private val fragment: ContestDetailsFragment,
    private val context: Context,
    private val button: PressableButton,
    private val onConfirm: () -> Unit,
    private val onError: (domain: String, msg: String, errno: Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val bundle = fragment.viewModel.contestExtras
        Analytics.logEvent("CONTESTS_DETAILS_PAY_BUTTON", bundle, context)
        val title = context.getString(R.string.x_units_explanation_title)
        val stringBefore = context.getString(R.string.x_units_explanation)
        val units = fragment.viewModel.contestValue
        // For example, a contestValue of "100" replaces the placeholder in the explanation string,
        // so the prompt states that amount.
        val message = SpannableTextUtils.replacePlaceholder(stringBefore, units)
        val positiveButtonText = context.getString(R.string.yes_button)
        val negativeButtonText = context.getString(R.string.cancel_button)
        // The confirm callback receives onConfirm and onError unchanged, so any success or failure
        // handling happens there, not in this action.
        val positiveCallback = PayConfirmCallback(
            bundle,
            context,
            button,
            fragment,
            onConfirm,
            onError
        )
        val dialog = SimpleDialog(
            context,
            "CONTEST_ENTRY_FEE",
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            positiveCallback
        )
        dialog.show()
    }
}
