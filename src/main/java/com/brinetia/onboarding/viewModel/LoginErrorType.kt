/*
 * Typed login failures; with AccountNotFound as the only value, every AuthenticationState.Error
 * holds it.
 */
package com.brinetia.onboarding.viewModel

enum class LoginErrorType {
    AccountNotFound
}
