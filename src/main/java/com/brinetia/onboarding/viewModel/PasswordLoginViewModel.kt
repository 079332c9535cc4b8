/*
 * Runs password login: loginWithPassword checks both credentials locally, turns on loading, then
 * calls the onboarding repository's login on viewModelScope. When the call returns, loading is
 * turned off and handleLoginResult, after the repository's region check, maps a BrinetiaModel
 * success to Authenticated(Login) and an Error to GenericError. Every change goes through
 * updateState, which replaces the Compose state with a copy of the current one, so fields a step
 * does not touch keep their values. The screen reads passwordLoginScreenState and calls
 * consumeAuthenticationState to set authState back to Idle.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.module.singleton.OnboardingModule
import kotlinx.coroutines.launch

class PasswordLoginViewModel : ViewModel() {
    lateinit var uid: String
    lateinit var method: RegistrationMethod
    var username: String = ""
    var email: String = ""

    /**
     * A Compose mutableStateOf holder, so each new value assigned here recomposes readers of
     * passwordLoginScreenState.
     */
    private val uiState = mutableStateOf(PasswordLoginScreenState())
    val passwordLoginScreenState: PasswordLoginScreenState
        get() = uiState.value

    private suspend fun handleLoginResult(
        context: Context,
        result: ResultWrapper<*>
    ) {
        // The result is ignored when the region check fails.
        val repository = OnboardingModule.config.repository
        if (!repository.validateRegion(context)) {
            return
        }

        // A Success whose data is not a BrinetiaModel changes nothing.
        if (result is ResultWrapper.Success && result.data is BrinetiaModel) {
            onAuthenticated()
        } else if (result is ResultWrapper.Error) {
            onGenericError(result.code, result.domain, result.message)
        }
    }

    private fun onAuthenticated() {
        // Copying the current state keeps continueLoading and both error flags as they are.
        val state = passwordLoginScreenState.copy(
            authState = AuthenticationState.Authenticated(AuthenticationType.Login)
        )

        updateState(state)
    }

    private fun onGenericError(code: Int?, domain: String?, message: String?) {
        val state = passwordLoginScreenState.copy(
            authState = AuthenticationState.GenericError(code, domain, message)
        )

        updateState(state)
    }

    private fun updateState(state: PasswordLoginScreenState) {
        uiState.value = state
    }

    private fun validateCredentials(username: String, password: String): Boolean {
        // The username is checked first, so when both are too short only usernameError is set, and
        // a flag already set for the other field stays set.
        if (username.isCredentialTooShort()) {
            updateState(passwordLoginScreenState.copy(usernameError = true))
        } else if (password.isCredentialTooShort()) {
            updateState(passwordLoginScreenState.copy(passwordError = true))
        } else {
            // Both error flags are cleared only when both credentials pass.
            updateState(passwordLoginScreenState.copy(usernameError = false, passwordError = false))
            return true
        }

        return false
    }

    fun consumeAuthenticationState() {
        updateState(passwordLoginScreenState.copy(authState = AuthenticationState.Idle))
    }

    fun loginWithPassword(context: Context, username: String, password: String) {
        if (!validateCredentials(username, password)) {
            return
        }

        context.logEvent("PASSWORD_LOGIN_SCREEN_LOGIN_CLICK")

        updateState(passwordLoginScreenState.copy(continueLoading = true))
        viewModelScope.launch {
            val repository = OnboardingModule.config.repository
            // The password method takes no token, so it is passed empty.
            val result = repository.login(
                context,
                RegistrationMethod.PASSWORD,
                token = "", username = username, password = password
            )

            // Loading is turned off before the region check, so it stops even when
            // handleLoginResult returns early.
            updateState(passwordLoginScreenState.copy(continueLoading = false))

            handleLoginResult(context, result)
        }
    }

    companion object {
        const val MINIMUM_CREDENTIAL_LENGTH = 4

        /**
         * Uses <=, so a four-character value such as "abcd" is rejected and five characters is the
         * shortest accepted.
         */
        private fun String.isCredentialTooShort(): Boolean =
            length <= MINIMUM_CREDENTIAL_LENGTH
    }
}
