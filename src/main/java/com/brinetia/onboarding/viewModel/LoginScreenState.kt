/*
 * Holds login screen state: offered registration methods, a loading flag per sign-in provider and
 * the authentication result.
 */
package com.brinetia.onboarding.viewModel

import com.brinetia.onboarding.module.config.registration.RegistrationMethod

data class LoginScreenState(
    val registrationMethods: List<RegistrationMethod> = emptyList(),
    val googleButtonLoading: Boolean = false,
    val facebookButtonLoading: Boolean = false,
    val kakaoButtonLoading: Boolean = false,
    val authState: AuthenticationState = AuthenticationState.Idle
)
