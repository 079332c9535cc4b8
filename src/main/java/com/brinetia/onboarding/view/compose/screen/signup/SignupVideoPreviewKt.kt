/*
 * Preview lambda that renders the video signup layout with a default SignupScreenState, the
 * Facebook, Google and Kakao methods, and no-op callbacks; the video URL argument is an empty
 * string.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.runtime.Composable
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.viewModel.SignupScreenState

internal val signupVideoPreview: @Composable () -> Unit = {
    val defaultMethods = listOf(
        RegistrationMethod.FACEBOOK,
        RegistrationMethod.GOOGLE,
        RegistrationMethod.KAKAO
    )
    SignupVideoContent(
        SignupScreenState(),
        defaultMethods,
        {},
        {},
        {},
        {},
        ""
    )
}
