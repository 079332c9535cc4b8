/*
 * Renders PasswordLoginContent with a default PasswordLoginScreenState, empty username and
 * password text, and callbacks that do nothing.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.runtime.Composable
import com.brinetia.onboarding.viewModel.PasswordLoginScreenState

@Composable
fun PasswordLoginScreenContent() {
    PasswordLoginContent(
        PasswordLoginScreenState(),
        onGotoContext = { },
        onSubmitUsername = { },
        inputUsername = "",
        onClickChangeAccount = { },
        inputPassword = "",
        onForgotPasswordClick = { },
        onNavigateBack = { },
        onSubmitPassword = { },
    )
}
