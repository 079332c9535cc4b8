package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import unnamed.RegistrationMethod
import unnamed.SignUpState

object SignUpComposables {
    /**
     * Renders the sign-up screen with a default state, all three
     * registration methods and no-op callbacks.
     */
    @Preview
    @Composable
    fun PreviewContent() {
        // This list controls which registration buttons the preview shows, and in what order.
        val items = listOf(
            RegistrationMethod.FACEBOOK,
            RegistrationMethod.GOOGLE,
            RegistrationMethod.KAKAO
        )
        // The callbacks do nothing because the preview only renders the layout.
        SignUpScreenContent(
            SignUpState(),
            items,
            {},
            {},
            {},
            {}
        )
    }
}
