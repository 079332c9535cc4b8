/*
 * Composes SignupVideoContent with a default SignupScreenState, the Facebook, Google and Kakao
 * registration methods, four do-nothing callbacks and a fixed countryText. The video signup layout
 * renders with no view model behind it.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.runtime.Composable
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.viewModel.SignupScreenState

internal object VideoContentLambda: @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The list is rebuilt on every recomposition, and its order is the order handed to the
        // content.
        val options = listOf(RegistrationMethod.FACEBOOK, RegistrationMethod.GOOGLE, RegistrationMethod.KAKAO)
        SignupVideoContent(
            signupState = SignupScreenState(),
            availablePlatforms = options,
            onSelectCountryClick = VideoContentNoopCallback1,
            onRegisterConsent = VideoContentNoopCallback2,
            onStartClick = VideoContentNoopCallback3,
            onLoginClick = VideoContentNoopCallback4,
            countryText = ""
        )
    }
}
