/*
 * Presents a login screen with three unlabeled buttons: the first sets the registration method on
 * the shared SignupViewModel and then calls onLogin, while the other two hand off directly to the
 * terms and privacy callbacks.
 */
package com.brinetia.onboarding.view.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.viewModel.SignupViewModel

@Composable
fun PasswordLoginScreen(
    viewModel: SignupViewModel,
    onLogin: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Log in with a password")

        Button(onClick = {
            viewModel.method = RegistrationMethod.GOOGLE
            onLogin()
        }) {

        }

        Button(onClick = onTermsClick) {

        }

        Button(onClick = onPrivacyClick) {

        }


    }
}

@Composable
fun PreviewPasswordLogin() {
    // With no-op callbacks, only the first button does anything, setting method on this fresh view
    // model.
    PasswordLoginScreen(
        SignupViewModel(),
        {},
        {},
        {},
    )
}
