/*
 * A suspending action that first initializes the view model with the context and then starts it,
 * in that order.
 */
package com.brinetia.onboarding.view.compose.screen.demographics

import android.content.Context
import com.brinetia.onboarding.viewModel.OnboardingViewModel2

internal class DemographicsSubmitLambda(
    private val viewModel: OnboardingViewModel2,
    private val context: Context
): suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.initialize(context)
        viewModel.start()
    }
}
