/*
 * Composes SignupStaticContent with a default SignupScreenState, the Facebook, Google and Kakao
 * registration methods and four do-nothing callbacks. The static signup layout renders with no
 * view model or navigation behind it.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.runtime.Composable
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.viewModel.SignupScreenState

internal object StaticContentLambda: @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The list is rebuilt on every recomposition, and its order is the order handed to the
        // content.
        val options = listOf(RegistrationMethod.FACEBOOK, RegistrationMethod.GOOGLE, RegistrationMethod.KAKAO)
        SignupStaticContent(
            signupState = SignupScreenState(),
            availablePlatforms = options,
            onSelectCountryClick = StaticContentNoopCallback1,
            onRegisterConsent = StaticContentNoopCallback2,
            onStartClick = StaticContentNoopCallback3,
            onLoginClick = StaticContentNoopCallback4
        )
    }
}
