/*
 * Suspends until viewModel.refreshSession returns for the given context, then completes with no
 * result.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import android.content.Context
import com.brinetia.onboarding.viewModel.OnboardingViewModel4

internal suspend fun SignupStartEffect(
    viewModel: OnboardingViewModel4,
    context: Context,
) {
    viewModel.refreshSession(context)
}
