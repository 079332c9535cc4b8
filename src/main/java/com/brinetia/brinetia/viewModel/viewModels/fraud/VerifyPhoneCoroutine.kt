/*
 * Submits the model's number and country through the view model, then refreshes resend state
 * without a picker, dismisses the dialog and ends the button's loading.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.content.Context
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.fraud.PhoneModel

internal class VerifyPhoneCoroutine(
    private val viewModel: PhoneVerificationViewModel,
    private val context: Context,
    private val phone: PhoneModel,
    private val dialog: SimpleDialog,
    private val button: ShrinkableBrinetiaButton?
) {

    suspend operator fun invoke() {
        viewModel.submitPhoneNumber(context, phone.phoneNumber, phone.phoneCountry, false)
        viewModel.updateResendState(context, null)
        // This runs only after both suspending calls return, so an exception from either leaves
        // the dialog open.
        dialog.dismiss()
        button?.removeLoad(true)
    }
}
