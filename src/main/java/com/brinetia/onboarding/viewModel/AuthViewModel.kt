/*
 * Drives the sign-in screen's state. A method choice is resolved to an AuthState and passed to
 * AuthMethodLauncher, which is built with this view model. The AuthListener callbacks turn
 * credentials into a verified Authenticated state, or turn an authenticated result into a
 * navigation target or an error. Every outcome is written into the single uiState flow by copy,
 * and getUiState merges that flow with the onboarding option read through the given Context.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.common.api.repository.user.UserRepositoryContext
import unnamed.ApiResult
import unnamed.AppGraph
import unnamed.AuthDestination
import unnamed.AuthListener
import unnamed.AuthMessage
import unnamed.AuthMethod
import unnamed.AuthMethodLauncher
import unnamed.AuthRepository
import unnamed.AuthState
import unnamed.AuthStateResolver
import unnamed.AuthUiState
import unnamed.CredentialVerifier
import unnamed.DefaultAuthRepository
import unnamed.DefaultResultHandler
import unnamed.LoginData
import unnamed.ResultHandler
import kotlinx.coroutines.GlobalScope
class AuthViewModel : ViewModel(), AuthListener {

    private val resultHandler: ResultHandler = DefaultResultHandler()
    private val repository: AuthRepository = DefaultAuthRepository()

    /**
     * Single mutable source of screen state; every setter replaces it with a copy, so fields not
     * named in the copy keep their current values.
     */
    private val uiState: MutableStateFlow<AuthUiState> = MutableStateFlow(AuthUiState())

    private val methodLauncher: AuthMethodLauncher = AuthMethodLauncher(this)
    /**
     * Loads the whole stored record and returns only its method.
     */
    suspend fun fetchMethod() = repository.load().method
    /**
     * Each call builds a new StateFlow. Its initial value is the raw uiState value without the
     * option merged in, and WhileSubscribed stops the combine once no collector remains.
     */
    fun getUiState(context: Context): StateFlow<AuthUiState> {
        val onboardingOption = UserRepositoryContext(context).onboardingOption()
        return uiState.combine(onboardingOption) { state, option ->
            return@combine state.copy(option = option)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), uiState.value)
    }

    /**
     * Navigation travels through the errorMessage slot as AuthMessage.Navigate, so a later
     * setErrorMessage overwrites a destination that has not yet been consumed.
     */
    fun setDestination(destination: AuthDestination) {
        uiState.value = uiState.value.copy(errorMessage = AuthMessage.Navigate(destination))
    }

    fun setErrorMessage(code: Int?, title: String?, message: String?) {
        uiState.value = uiState.value.copy(errorMessage = AuthMessage.Error(code, title, message))
    }

    override fun onMethodSelected(context: Context, method: AuthMethod) {
        viewModelScope.launch {
            // The initial state comes from AuthStateResolver before the launcher runs.
            launchMethod(context, method, AuthStateResolver.resolve(context, method))
        }
    }

    override fun onAuthenticated(context: Context, method: AuthMethod, state: AuthState.Authenticated) {
        viewModelScope.launch {
            // The id is saved before the inner coroutine starts, so it is stored even when the API
            // check below fails.
            repository.saveId(state.id)

            viewModelScope.launch {
                val api = AppGraph.get().authApi

                // If the check returns false, the result is dropped and uiState stays unchanged.
                if (!api.check(context)) return@launch

                when (val loginResponse = state.result) {
                    is ApiResult.Success -> {
                        // The payload type picks the route. A list leads to guest registration
                        // only if the stored record passes resultHandler, a LoginData leads to
                        // Login, and any other payload changes nothing.
                        when (val data = loginResponse.data) {
                            is ArrayList<*> -> {
                                when (val memberInfoResult = resultHandler.handle(context, repository.load())) {
                                    is ApiResult.Success -> setDestination(AuthDestination.RegisterGuest)
                                    is ApiResult.Failure -> setErrorMessage(memberInfoResult.code, memberInfoResult.title, memberInfoResult.message)
                                    else -> return@launch
                                }
                            }
                            is LoginData -> setDestination(AuthDestination.Login)
                            else -> return@launch
                        }
                    }
                    is ApiResult.Failure -> setErrorMessage(loginResponse.code, loginResponse.title, loginResponse.message)
                }
            }
        }
    }

    override fun onCredentials(context: Context, method: AuthMethod, state: AuthState.Credentials) {
        viewModelScope.launch {
            // Verification output is wrapped as Authenticated and sent back through the launcher,
            // so credential logins end in the same path as other methods.
            launchMethod(context, method, AuthState.Authenticated(state.id,
                CredentialVerifier.verify(context, state.id, state.secret, method)))
        }
    }


    override fun setMethodEnabled(method: AuthMethod, enabled: Boolean) {
        // Only these three methods have a flag in the UI state; any other method is ignored.
        when (method) {
            AuthMethod.GOOGLE -> uiState.value = uiState.value.copy(google = enabled)
            AuthMethod.KAKAO -> uiState.value = uiState.value.copy(kakao = enabled)
            AuthMethod.FACEBOOK -> uiState.value = uiState.value.copy(facebook = enabled)
            else -> return
        }
    }

    fun launchMethod(context: Context, method: AuthMethod, state: AuthState) {
        methodLauncher.launch(context, method, state)
    }

    fun startRegistration(registrationMethod: AuthMethod) {
        // Runs in GlobalScope, not viewModelScope, so clearing the view model does not cancel the save.
        GlobalScope.launch { repository.saveRegistrationMethod(registrationMethod) }
    }

    override fun onError(context: Context, error: ErrorResponse) {
        // Destructuring follows the order title, message, code, and the named arguments below map
        // each value to its matching parameter.
        val (title, message, code) = error.details(context)
        setErrorMessage(code = code, title = title, message = message)
    }

}
