/*
 * Performs a password authentication call, clears the view model's loading flag, and then passes
 * the response to its handleLoginResult.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import unnamed.AppGraph
import unnamed.AuthMethod

internal class SaveAuthStateLambda(
    private val context: Context,
    private val authState: String?,
    private val password: String,
    private val viewModel: PasswordLoginViewModel
) {

    suspend operator fun invoke() {
        // The fourth argument is left at its default value
        val response = AppGraph.get().authApi.authenticate(context, AuthMethod.PASSWORD, "", authState = authState, password = password)
        // Loading is cleared before the result is handled, whatever the response holds.
        viewModel.uiState= viewModel.uiState.copy(isLoading = false)
        viewModel.handleLoginResult(context, response)
    }

}
