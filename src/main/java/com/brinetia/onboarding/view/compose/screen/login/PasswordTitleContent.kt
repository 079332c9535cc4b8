/*
 * Shows the password-step title as Material Text, with styled text built by getAnnotatedString
 * from a string resource.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.brinetia.onboarding.R
import com.brinetia.ui.text.getAnnotatedString

@Composable
fun PasswordTitleContent() {
    Text(
        text = getAnnotatedString(R.string.onboarding_username_login_password_title)
    )
}
