/*
 * Shows a top-aligned column with a heading and three buttons for signup, login and password, each
 * calling its matching callback. The preview renders the screen with a fresh view model and
 * callbacks that do nothing.
 */
package com.brinetia.onboarding.view.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import com.brinetia.onboarding.viewModel.SignupViewModel

@Composable
fun EntryScreen(
    viewModel: SignupViewModel,
    onSignup: () -> Unit,
    onLogin: () -> Unit,
    onPasswordClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Sign up or log in")

        Button(onClick = onSignup) {
            Text("Signup")
        }

        Button(onClick = onLogin) {
            Text("Login")
        }

        Button(onClick = onPasswordClick) {
            Text("Password")
        }
    }
}

/**
 * Builds a SignupViewModel directly, so this preview relies on its no-argument constructor.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEntry() {
    EntryScreen(
        viewModel = SignupViewModel(),
        onSignup = {},
        onLogin = {},
        onPasswordClick = {}
    )
}
