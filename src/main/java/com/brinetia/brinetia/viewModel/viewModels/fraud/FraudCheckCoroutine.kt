package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.content.Context
import com.brinetia.brinetia.api.apis.fraud.JalvoLiaApi
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

internal suspend fun fraudCheckCoroutine(context: Context, viewModel: FraudViewModel) {
    // Consent is submitted before any fraud check runs.
    val result = JalvoLiaApi(context).submitFaceConsent()
    // Only runs the fraud check when the error dialog did not take over the result
    if (!ErrorDialog.factory.handleRedirectError(context, result))
        // Runs only when handleRedirectError returns false, so a redirect error leaves the fraud
        // check unstarted.
        FraudViewModel.launchJalvoLiaSession(context, viewModel)
}
