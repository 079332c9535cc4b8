/*
 * Suspend callable that applies one auth result to the view model, but only while the auth manager
 * still reports valid auth.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import unnamed.AccountExists
import unnamed.AppComponent
import unnamed.AuthError
import unnamed.AuthMode
import unnamed.AuthResult

internal class HandleResultLambda (

    private val context: Context,
    private val result : AuthResult,
    private val viewModel: OnboardingViewModel4,

) : suspend () -> Unit {

    override suspend fun invoke() {
        val manager = AppComponent.Instance.get()

        val authValid = manager.authManager.isAuthValid(context)

        // Stop if the auth state is no longer valid
        if (!authValid) return

        when (result) {

            is AuthResult.Success -> {
                // Only two payload types act: an ArrayList goes to handleSignupResponse and
                // AccountExists switches to login, while any other payload is dropped.
                when (val payload = result.value) {

                    is ArrayList<*> -> {
                        viewModel.handleSignupResponse(payload)
                    }

                    is AccountExists -> {
                        viewModel.navigateTo(AuthMode.Login)
                    }
                }
            }

            is AuthResult.Failure -> {
                // Copies the current UI state so that only its error changes, set to an API error
                // built from the failure's code, message and details.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    error = AuthError.Api(
                        result.code,
                        result.message,
                        result.details
                    )
                )

            }
        }
    }
}
