/*
 * Handles a click by ignoring the clicked view and starting the view model's verification with the
 * stored activity.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.app.Activity
import android.view.View

internal class ViewClickLambda(private val viewModel: FraudViewModel, private val activity: Activity): (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.startVerification(activity)
    }
}
