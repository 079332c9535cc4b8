/*
 * Distinguishes login from signup in AuthenticationState.Authenticated.
 */
package com.brinetia.onboarding.viewModel

enum class AuthenticationType {
    Login, Signup
}
