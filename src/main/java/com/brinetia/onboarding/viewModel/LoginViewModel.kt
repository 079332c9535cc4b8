package com.brinetia.onboarding.viewModel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.AuthDialog
import unnamed.AuthMode
import unnamed.AuthenticatedUser
import unnamed.EventLogger
import unnamed.LoginUiState
import unnamed.OnboardingModule
import unnamed.wzj

class LoginViewModel : wzj() {

    var uiState: LoginUiState by mutableStateOf(LoginUiState())

    suspend fun handleLoginResult(context: Context, result: ApiResult) {
        // When no session is found the result is ignored and the state stays as it was.
        val isLoggedIn = OnboardingModule.getInstance().session.isLoggedIn(context = context)
        if (!isLoggedIn) return

        if (result is ApiResult.Success) {
            val data = result.data
            // Only an authenticated user payload shows success; other success payloads leave the
            // state unchanged.
            when (data) {
                is AuthenticatedUser -> { // Success
                    uiState = uiState.copy(currentError = AuthDialog.Success(type = AuthMode.Login))
                }
            }
        } else if (result is ApiResult.Failure) { // Error
            uiState = uiState.copy(currentError = AuthDialog.Error(
                errorCode = result.code,
                errorMessage = result.message,
                errorDetail = result.detail
            ))
        }
    }

    fun login(context: Context, username: String, password: String) {
        // Both fields need at least 5 characters; "abcd" fails and "abcde" passes.
        val isUsernameValid: Boolean = username.length > 4
        val isPasswordValid: Boolean = password.length > 4

        // Only the first failing field is flagged, so a bad password shows no error until the
        // username is valid.
        when {
            !isUsernameValid -> uiState = uiState.copy(usernameError = true)
            !isPasswordValid -> uiState = uiState.copy(passwordError = true)
            else -> {
                // Both flags are cleared before loading so stale field errors don't stay on
                // screen.
                uiState = uiState.copy(usernameError = false, passwordError = false)
                EventLogger.log(context, "PASSWORD_LOGIN_SCREEN_LOGIN_CLICK")
                uiState = uiState.copy(loading = true)
                viewModelScope.launch {
                    // Passes this view model so the login routine can report its outcome back into
                    // this state.
                    performPasswordLogin(
                        context = context,
                        username = username,
                        password = password,
                        viewModel = this@LoginViewModel
                    )
                }
            }
        }
    }
}
