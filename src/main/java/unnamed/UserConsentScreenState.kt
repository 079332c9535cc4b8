/*
 * Holds one account-creation state, with data-class equality, hashCode and copy.
 */
package unnamed

import com.brinetia.onboarding.viewModel.AccountCreationState

data class UserConsentScreenState(
    val accountCreationState: AccountCreationState,
)
