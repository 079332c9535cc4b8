/*
 * Drives the login buttons for existing accounts. Each provider path turns on its button's loading
 * flag, runs the provider SDK through that provider's authenticator, and clears the flag once the
 * backend answers or the user cancels or fails. It then passes the answer to handleLoginResult,
 * which maps it onto uiState.authState. Google takes two calls: beginGoogleLogin starts the SDK,
 * and loginWithGoogle must be called with the launcher's result. The screen observes uiState as
 * Compose state and calls consumeAuthenticationState after acting on a non-idle authState.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.onboarding.authentication.FacebookAuthenticator
import com.brinetia.onboarding.authentication.FacebookAuthenticatorImpl
import com.brinetia.onboarding.authentication.GoogleAuthenticator
import com.brinetia.onboarding.authentication.GoogleAuthenticatorImpl
import com.brinetia.onboarding.authentication.KakaoAuthenticator
import com.brinetia.onboarding.authentication.KakaoAuthenticatorImpl
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.extension.context.showError
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.utils.error.ErrorResponses
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

/**
 * Login options screen: an existing account logs in with Google, Facebook or Kakao. A list answer
 * means there is no account for that sign-in, which the screen reports as AccountNotFound.
 */
class LoginViewModel : ViewModel() {
    /**
     * Each provider has its own authenticator, created with the view model and never replaced.
     */
    private val googleAuthenticator: GoogleAuthenticator = GoogleAuthenticatorImpl()
    private val facebookAuthenticator: FacebookAuthenticator = FacebookAuthenticatorImpl()
    private val kakaoAuthenticator: KakaoAuthenticator = KakaoAuthenticatorImpl()

    /**
     * Every update copies the current value, so only the named field changes; the registration
     * methods are read from the onboarding config once, when the view model is built.
     */
    var uiState: LoginScreenState by mutableStateOf(
        LoginScreenState(registrationMethods = OnboardingModule.config.registration.validMethods)
    )
        private set

    /**
     * The screen builds the Google client for the launcher from these options before
     * beginGoogleLogin is used.
     */
    fun getGoogleSignInOptions(): GoogleSignInOptions = googleAuthenticator.getGoogleSignInOptions()

    fun beginGoogleLogin(
        context: Context,
        launcher: ManagedActivityResultLauncher<Unit, Task<GoogleSignInAccount>?>
    ) {
        context.logEvent("LOGIN_SCREEN_GOOGLE_CLICK")
        // Loading stays on until loginWithGoogle receives the launcher result, so that method has
        // to run even when the result is a null task.
        uiState = uiState.copy(googleButtonLoading = true)
        googleAuthenticator.launchGoogleSdk(context, launcher)
    }

    fun loginWithGoogle(context: Context, task: Task<GoogleSignInAccount>?) {
        // A null task skips the authenticator entirely; otherwise the lambda handed to it shows
        // the unknown Google error.
        val token = task?.let {
            googleAuthenticator.getGoogleTokenFromTask(context, it) {
                context.showError(ErrorResponses.GOOGLE_LOGIN_UNKNOWN_ERROR)
            }
        }
        // Without a token nothing is sent, so only the loading flag is reset and authState keeps
        // its previous value.
        if (token == null) {
            uiState = uiState.copy(googleButtonLoading = false)
            return
        }
        viewModelScope.launch {
            val result = googleAuthenticator.loginWithGoogle(context, token)
            // Loading is cleared before the result is mapped, so the button stops even when
            // handleLoginResult returns early.
            uiState = uiState.copy(googleButtonLoading = false)
            handleLoginResult(context, result)
        }
    }

    fun loginWithFacebook(context: Context, resultOwner: ActivityResultRegistryOwner) {
        context.logEvent("LOGIN_SCREEN_FACEBOOK_CLICK")
        uiState = uiState.copy(facebookButtonLoading = true)
        // The loading flag is reset in both callbacks: at once on failure or cancel, and after the
        // backend call on success.
        val callback = facebookAuthenticator.getFacebookCallback(
            context,
            onFailureCallback = { error ->
                uiState = uiState.copy(facebookButtonLoading = false)
                // A null error is a cancel, which shows nothing.
                if (error != null) context.showError(ErrorResponses.FACEBOOK_LOGIN_ERROR)
            },
            successCallback = { token ->
                viewModelScope.launch {
                    val result = facebookAuthenticator.loginWithFacebook(context, token)
                    uiState = uiState.copy(facebookButtonLoading = false)
                    handleLoginResult(context, result)
                }
            }
        )
        // The callback is built first because the SDK is started with it and reports through it.
        facebookAuthenticator.startFacebookSdk(resultOwner, callback)
    }

    fun loginWithKakao(context: Context) {
        context.logEvent("LOGIN_SCREEN_KAKAO_CLICK")
        uiState = uiState.copy(kakaoButtonLoading = true)
        viewModelScope.launch {
            // A Kakao SDK error skips the backend call and goes straight to handleLoginResult,
            // which turns it into a GenericError.
            val result = when (val kakaoResult = kakaoAuthenticator.launchKakaoSdk(context)) {
                is ResultWrapper.Success -> {
                    // A null pair is the Kakao login closed by the user, which shows nothing.
                    val (accessToken, refreshToken) = kakaoResult.data ?: run {
                        uiState = uiState.copy(kakaoButtonLoading = false)
                        return@launch
                    }
                    // A missing refresh token is sent as an empty string.
                    kakaoAuthenticator.loginWithKakao(context, accessToken, refreshToken ?: "")
                }
                is ResultWrapper.Error -> kakaoResult
            }
            // Reached for a backend answer or an SDK error; a cancel has already reset the flag
            // and left the coroutine.
            uiState = uiState.copy(kakaoButtonLoading = false)
            handleLoginResult(context, result)
        }
    }

    private suspend fun handleLoginResult(context: Context, result: ResultWrapper<*>) {
        // If region validation fails, the result is dropped and authState is left unchanged; the
        // caller has already cleared the loading flag.
        if (!OnboardingModule.config.repository.validateRegion(context)) return

        // Success with a List becomes AccountNotFound, Success with a BrinetiaModel becomes
        // Authenticated(Login), and Error keeps its code, domain and message. Any other Success
        // payload returns without touching authState.
        val authState = when {
            result is ResultWrapper.Success && result.data is List<*> ->
                AuthenticationState.Error(LoginErrorType.AccountNotFound)
            result is ResultWrapper.Success && result.data is BrinetiaModel ->
                AuthenticationState.Authenticated(AuthenticationType.Login)
            result is ResultWrapper.Error ->
                AuthenticationState.GenericError(result.code, result.domain, result.message)
            else -> return
        }
        uiState = uiState.copy(authState = authState)
    }

    /**
     * Until this runs, the last auth state stays in uiState.
     */
    fun consumeAuthenticationState() {
        uiState = uiState.copy(authState = AuthenticationState.Idle)
    }
}
