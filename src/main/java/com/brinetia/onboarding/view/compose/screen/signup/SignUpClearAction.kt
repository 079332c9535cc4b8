/*
 * Suspends within a coroutine scope while the view model runs its prefetch, passing it the
 * application context.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import android.content.Context
import com.brinetia.onboarding.viewModel.OnboardingViewModel
import kotlinx.coroutines.coroutineScope

/**
 * Prefetches data through [viewModel] using the application context.
 */
suspend fun SignUpClearAction(viewModel: OnboardingViewModel, context: Context) = coroutineScope {
    // The application context outlives any single Activity passed in as context.
    val appContext = context.applicationContext
    viewModel.prefetchData(appContext)
}
