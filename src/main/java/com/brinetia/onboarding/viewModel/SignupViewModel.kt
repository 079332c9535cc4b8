package com.brinetia.onboarding.viewModel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AnalyticsImpl
import unnamed.ApiResult
import unnamed.AuthRepository
import unnamed.AuthRepositoryImpl
import unnamed.SignupService
import unnamed.SignupServiceImpl
import unnamed.SignupState
import unnamed.UserConsentScreenState
import unnamed.UserRepository
import unnamed.UserRepositoryImpl
import unnamed.wzj

class SignupViewModel : wzj() {
    private val signupService: SignupService = SignupServiceImpl()
    private val authRepository: AuthRepository = AuthRepositoryImpl()
    private val userRepository: UserRepository = UserRepositoryImpl()
    private val analytics: Analytics = AnalyticsImpl()

    var uiState: UserConsentScreenState by mutableStateOf(UserConsentScreenState(signupState = SignupState.Idle))
        private set

    fun resetState() {
        uiState = UserConsentScreenState(
            signupState = SignupState.Idle
        )
    }

    fun startSignup(context: Context) {
        viewModelScope.launch {
            // Fails the coroutine with IllegalStateException before any loading state is shown if
            // signup data is incomplete.
            check(value = authRepository.hasCompleteSignupData()) {
                "Invalid config: incomplete user data for signup"
            }

            // Each update replaces the whole screen state, so nothing from an earlier attempt is
            // kept.
            uiState = UserConsentScreenState(
                signupState = SignupState.Loading
            )

            val signupRequest = authRepository.getSignupRequest()
            val result = signupService.signUp(context, signupRequest)

            if (result is ApiResult.Success) {
                uiState = UserConsentScreenState(
                    signupState = SignupState.Success
                )
            } else if (result is ApiResult.Failure) {
                // Directly feed the detailed error fields
                uiState = UserConsentScreenState(
                    signupState = SignupState.Error(
                        signupErrorCode = result.code ?: 0, // Handle potentially null fields
                        signupErrorMessage = result.message ?: "",
                        signupErrorDetail = result.detail ?: ""
                    )
                )
            }
        }
    }
}
