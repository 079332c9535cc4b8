/*
 * Suspend callable that reads the token from the app component's auth manager and stores it in the
 * view model's auth repository.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import unnamed.AppComponent

internal class LoadSessionLambda (

    private val viewModel: OnboardingViewModel4,

    private val context: Context,
) : suspend () -> Unit{

    override suspend fun invoke() {
        val manager = AppComponent.Instance.get()

        viewModel
            .authRepository
            .setToken(
                manager
                    .authManager
                    .getToken(context)
            )
    }
}
