/*
 * Keeps one Compose color constant for the signup screen's code.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.ui.graphics.Color

internal object SignupColors {
    val signupColor = Color(3642302007)

}
