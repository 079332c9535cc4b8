/*
 * Closed set of account creation outcomes; a when over it is exhaustive, and only Error carries
 * data.
 */
package com.brinetia.onboarding.viewModel

sealed interface AccountCreationState {

    object Idle: AccountCreationState
    object Loading: AccountCreationState
    object Created: AccountCreationState

    data class Error(
        val code: Int,
        val domain: String,
        val message: String
    ): AccountCreationState

}
