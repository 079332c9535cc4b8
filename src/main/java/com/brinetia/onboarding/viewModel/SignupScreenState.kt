/*
 * Immutable state for the signup screen: a loading flag for each sign-in button, the
 * authentication outcome and an optional HexUser.
 */
package com.brinetia.onboarding.viewModel

import com.brinetia.common.model.models.user.HexUser

data class SignupScreenState (
    val googleButtonLoading: Boolean = false,
    val facebookButtonLoading: Boolean = false,
    val kakaoButtonLoading: Boolean = false,
    val authState: AuthenticationState = AuthenticationState.Idle,
    val hexUser: HexUser? = null
)
