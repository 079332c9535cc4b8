/*
 * Implements SocialAuthCallbacks and routes every SocialAuthState through handleSocialResult to a
 * SocialAuthHandler built with this view model as its owner. startSocialLogin authorizes with the
 * provider and passes whatever state comes back to the handler. startSocialSignIn turns an
 * Authorized state into a Completed one carrying the sign-in result and sends that back the same
 * way. startSignUp maps a Completed result onto uiState. Errors, the account-not-found redirect
 * and success all share the single currentError field, which clearError resets to None.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.brinetia.common.api.model.ErrorResponse
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.AppCoroutineScope
import unnamed.AuthDialog
import unnamed.AuthMode
import unnamed.AuthenticatedUser
import unnamed.LoginType
import unnamed.OnboardingModule
import unnamed.OnboardingUiState
import unnamed.SocialAuthCallbacks
import unnamed.SocialAuthHandler
import unnamed.SocialAuthLauncher
import unnamed.SocialAuthState
import unnamed.SocialMethod
import unnamed.SocialSignIn
import androidx.lifecycle.ViewModel
class OnboardingViewModel3 : ViewModel(), SocialAuthCallbacks {
    /**
     * The setter is public, and the initial value is built from the module config when the view
     * model is constructed.
     */
    var uiState: OnboardingUiState by mutableStateOf(OnboardingUiState(OnboardingModule.getInstance().config.createInitialState()))
    /**
     * Holds this view model as owner; handleSocialResult is its only caller here.
     */
    private val socialAuthHandler = SocialAuthHandler(owner = this)

    override fun setMethodSelected(method: SocialMethod, selected: Boolean) {
        // Any other method falls through with no change, so only Google, Facebook and Kakao have a
        // selected flag.
        when (method) {
            SocialMethod.GOOGLE -> uiState = uiState.copy(googleSelected = selected)
            SocialMethod.FACEBOOK -> uiState = uiState.copy(facebookSelected = selected)
            SocialMethod.KAKAO -> uiState = uiState.copy(kakaoSelected = selected)
            else -> {}
        }
    }

    override fun showError(context: Context, error: ErrorResponse) {
        // The result replaces whatever dialog is already in currentError.
        val (errorMessage, errorDetail, errorCode) = error.describe(context = context)
        uiState = uiState.copy(
            currentError = AuthDialog.Error(
                errorCode = errorCode,
                errorMessage = errorMessage,
                errorDetail = errorDetail
            )
        )
    }

    fun clearError() {
        uiState = uiState.copy(currentError = AuthDialog.None)
    }

    override fun startSocialSignIn(context: Context, method: SocialMethod, state: SocialAuthState.Authorized) {
        // The primary token is passed as the Google argument and the secondary token as the Kakao
        // one, whichever method is used.
        AppCoroutineScope.launch {
            val result = SocialSignIn.signIn(
                context = context,
                urlGoogle = state.primaryToken,
                urlKakao = state.secondaryToken,
                method = method
            )
            // The result is wrapped with the primary token, so the handler next sees a Completed
            // state for the same method.
            val handlerState = SocialAuthState.Completed(state.primaryToken, result)
            handleSocialResult(
                context = context,
                method = method,
                state = handlerState
            )
        }
    }

    override fun startSocialLogin(context: Context, method: SocialMethod) {
        AppCoroutineScope.launch {
            // The authorization result goes to the handler unchanged, whatever state it is.
            val result = SocialAuthLauncher.authorize(
                context = context,
                method = method
            )
            handleSocialResult(
                context = context,
                method = method,
                state = result
            )
        }
    }

    override fun startSignUp(context: Context, method: SocialMethod, state: SocialAuthState.Completed) {
        // The work happens in the inner launch; both coroutines are tied to viewModelScope.
        viewModelScope.launch {
            val result = state.result
            viewModelScope.launch {
                val isLoggedIn = OnboardingModule.getInstance().session.isLoggedIn(context = context)
                // If the session reports no login, the result is dropped without any dialog.
                if (!isLoggedIn) return@launch

                if (result is ApiResult.Success) {
                    val data = result.data
                    // An ArrayList payload opens the login redirect for a missing account, and an
                    // AuthenticatedUser opens the success dialog. Any other payload, or a result
                    // that is neither Success nor Failure, leaves uiState unchanged.
                    when (data) {
                        is ArrayList<*> -> {
                            uiState = uiState.copy(currentError = AuthDialog.LoginRedirect(loginType = LoginType.AccountNotFound))
                        }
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
        }
    }

    /**
     * Called by the start methods above and available to the screen as well.
     */
    fun handleSocialResult(
        context: Context,
        method: SocialMethod,
        state: SocialAuthState
    ) {
        socialAuthHandler.handle(
            context = context,
            method = method,
            state = state
        )
    }
}
