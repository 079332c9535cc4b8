/*
 * Immutable state for the password login screen: loading flag, per-field error flags and
 * authentication outcome.
 */
package com.brinetia.onboarding.viewModel

data class PasswordLoginScreenState (
    val continueLoading: Boolean = false,
    val usernameError: Boolean = false,
    val passwordError: Boolean = false,
    val authState: AuthenticationState = AuthenticationState.Idle
)
