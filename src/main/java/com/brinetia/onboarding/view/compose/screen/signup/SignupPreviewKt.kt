/*
 * Preview lambda that renders the static signup layout with a default SignupScreenState, the
 * Facebook, Google and Kakao methods, and no-op callbacks, so taps do nothing.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.runtime.Composable
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.viewModel.SignupScreenState

internal val signupPreview: @Composable () -> Unit = {
    val defaultMethods = listOf(
        RegistrationMethod.FACEBOOK,
        RegistrationMethod.GOOGLE,
        RegistrationMethod.KAKAO
    )
    SignupStaticContent(
        SignupScreenState(),
        defaultMethods,
        {},
        {},
        {},
        {}
    )
}
