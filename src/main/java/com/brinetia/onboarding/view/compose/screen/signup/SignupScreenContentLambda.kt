/*
 * Composes SignupContentByEntry with the SIGNUP_ILLUSTRATION entry type, three fixed registration
 * methods, a freshly built SignupScreenState and four do-nothing callbacks. The illustration entry
 * renders without any outside state.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.runtime.Composable
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.navigation.control.EntryType
import com.brinetia.onboarding.viewModel.SignupScreenState

internal object SignupScreenContentLambda: @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each callback is its own stateless singleton, so taps on consent, country, start or
        // login have no effect.
        SignupContentByEntry(
            availableMethods = listOf(RegistrationMethod.FACEBOOK, RegistrationMethod.GOOGLE, RegistrationMethod.KAKAO),
            signupState = SignupScreenState(),
            onRegisterConsent = SignupScreenNoopCallback1,
            onSelectCountryClick = SignupScreenNoopCallback2,
            onStartClick = SignupScreenNoopCallback3,
            onLoginClick = SignupScreenNoopCallback4,
            entryType = EntryType.SIGNUP_ILLUSTRATION,
            countryText = "",
        )
    }
}
