/*
 * Keeps the onboarding screen's UI state in one MutableStateFlow and reacts to sign-in callbacks
 * from the AuthListener interface by updating loading flags, error events and navigation events in
 * that state. Longer work is started as coroutine classes, on AppScope or viewModelScope, that
 * receive this view model so they can call back into it. dispatchAuth passes each auth state to a
 * RegistrationHandler built with this view model. Screens read the state through observeState,
 * which merges it with the user flow.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.common.api.repository.user.UserRepositoryContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class OnboardingViewModel4 : ViewModel(), AuthListener {

    /**
     * Public so the coroutine classes can use it; here it stores the auth token, email and
     * country.
     */
    val authRepository: AuthRepository = DefaultAuthRepository()

    /**
     * Every change copies the current value, so unnamed fields keep their values; events live
     * inside the state rather than in a separate channel.
     */
    private val _uiState = MutableStateFlow(OnboardingUiState())
    private val registrationHandler = RegistrationHandler(this)

    override fun startAuth(
        context: Context,
        method: AuthMethod,
    ) {
        AppScope.launch {
            StartAuthCoroutine(
                context, method, this@OnboardingViewModel4
            )
        }
    }

    /**
     * Only GOOGLE, FACEBOOK and KAKAO have a loading flag; any other method leaves the state
     * unchanged.
     */
    override fun setMethodLoading(method: AuthMethod, loading: Boolean) {
        when (method) {
            AuthMethod.GOOGLE -> _uiState.value = _uiState.value.copy(googleLoading = loading)
            AuthMethod.FACEBOOK -> _uiState.value = _uiState.value.copy(facebookLoading = loading)
            AuthMethod.KAKAO -> _uiState.value = _uiState.value.copy(kakaoLoading = loading)
            else -> {}
        }
    }

    override fun onAuthSuccess(context: Context, method: AuthMethod, state: AuthState.Success) {
        AppScope.launch {
            AuthSuccessCoroutine(
                context,
                state,
                method,
                this@OnboardingViewModel4
            )
        }
    }

    override fun onSignupStarted(context: Context, method: AuthMethod, state: AuthState.Signup) {
        // The inner launch only starts after saveAuthToken returns, so the token is stored before
        // the session coroutine begins.
        viewModelScope.launch {
            authRepository.saveAuthToken(state.token)
            val account = state.account
            viewModelScope.launch {
                SaveSessionCoroutine(
                    context,
                    account,
                    this@OnboardingViewModel4
                )
            }
        }
    }

    override fun onAuthError(
        context: Context,
        error: ErrorResponse,
    ) {
        // getDisplayInfo gives title, message and code in that order, while ShowError takes code,
        // title, message.
        val errorInfo = error.getDisplayInfo(context)
        val title = errorInfo.first
        val message = errorInfo.second
        val code = errorInfo.third
        _uiState.value = _uiState.value.copy(
            event = UiEvent.ShowError(code, title, message)
        )
    }

    fun dispatchAuth(
        context: Context,
        method: AuthMethod,
        state: AuthState,
    ) {
        // Which listener callback follows, if any, is decided by RegistrationHandler.
        registrationHandler.handle(context, method, state)
    }

    fun startRegistration(registrationMethod: AuthMethod) {
        AppScope.launch {
            LoginStateCoroutine(this@OnboardingViewModel4, registrationMethod)
        }
    }

    fun refreshSession(context: Context) {
        AppScope.launch {
            RefreshSessionCoroutine(
                this@OnboardingViewModel4,
                context
            )
        }
    }

    /**
     * Each call builds a new combined flow, shared while it has subscribers; its first value is
     * the UI state as it is now, and user data reaches filter only once the user flow emits.
     */
    fun observeState(context: Context): StateFlow<OnboardingUiState> =
        _uiState
            .combine(UserRepositoryContext(context).userFlow()) { ui, user ->
                ui.copy(filter = user)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), _uiState.value)

    fun navigateTo(screen: OnboardingScreen) {
        // A later event written to the state replaces this one.
        _uiState.value = _uiState.value.copy(event = UiEvent.Navigate(screen))
    }

    // The response holds the signup type, the email and the country, in that order (as
    // UserManager.processLoginResult builds it).
    suspend fun handleSignupResponse(response: ArrayList<*>) {
        // Needs at least three elements, all Strings: a non-String throws ClassCastException and a
        // shorter list throws on destructuring; extra elements are ignored.
        val (signupType, email, country) = response.map { it as String }

        authRepository.saveEmail(email)
        authRepository.saveCountry(country)

        // The email is also kept in SignupStore so later screens can read it without going through
        // the repository.
        SignupStore.email = email

        // An unexpected type is only logged; the email and country are already saved and
        // navigation to signup still happens.
        if (signupType != "signupRequired") {
            Logger.error(
                "Failed to process signup data",
                LogException("Invalid signup response type")
            )
        }

        navigateTo(OnboardingScreen.Signup)
    }

    companion object {
        /**
         * Needs no instance, only a Context.
         */
        fun prefetchData(context: Context) {
            AppScope.launch {
                PrefetchCoroutine(context)
            }
        }
    }
}
