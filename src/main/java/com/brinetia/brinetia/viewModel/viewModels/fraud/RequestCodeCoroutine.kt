/*
 * Suspends while the view model loads the phone model for this account's uid, passing the context
 * and the country code picker through.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.content.Context
import com.hbb20.CountryCodePicker
import com.brinetia.brinetia.model.models.user.User

internal class RequestCodeCoroutine(
    private val viewModel: PhoneVerificationViewModel,
    private val context: Context,
    private val account: User,
    private val picker: CountryCodePicker
) {
    suspend operator fun invoke() {
        viewModel.loadPhoneModel(context, account.uid, picker)
    }
}
