/*
 * Authentication outcomes as a sealed set: success keeps its AuthenticationType, and failures are
 * either typed by LoginErrorType or generic.
 */
package com.brinetia.onboarding.viewModel

sealed interface AuthenticationState {
    object Idle : AuthenticationState
    data class Authenticated(
        val type: AuthenticationType
    ) : AuthenticationState

    /**
     * Every field is nullable, unlike AccountCreationState.Error.
     */
    data class GenericError(
        val code: Int?,
        val domain: String?,
        val message: String?
    ) : AuthenticationState

    data class Error(
        val errorType: LoginErrorType
    ) : AuthenticationState

}
