/*
 * State for the user consent screen, holding only the account creation state, Idle by default.
 */
package com.brinetia.onboarding.viewModel

data class UserConsentScreenState(
    val accountCreationState: AccountCreationState = AccountCreationState.Idle
)
