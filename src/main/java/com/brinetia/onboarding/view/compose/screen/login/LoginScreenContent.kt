/*
 * Renders LoginContent from a fixed LoginScreenState, and every callback is an empty lambda, so
 * the screen shows but no button leads anywhere.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.runtime.Composable
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.viewModel.LoginScreenState

@Composable
fun LoginScreenContent() {
    LoginContent(
        state = LoginScreenState(
            authMethodList = listOf(
                RegistrationMethod.GOOGLE,
                RegistrationMethod.KAKAO,
                RegistrationMethod.FACEBOOK
            ),
        ),
        onLogin = { },
        onForgotPasswordClick = { },
        onReopenClick = { },
        onClickLogin = { },
        onSignup = { },
        onNavigateBack = { }
    )
}
