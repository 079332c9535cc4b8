/*
 * Four signup-step screens each draw a column anchored to the top start corner, holding a fixed
 * label and a button that calls the caller's onContinue. The caller that supplies onContinue
 * decides which step comes next. Four preview functions render each screen on its own with a new
 * SignupViewModel.
 */
package com.brinetia.onboarding.view.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.brinetia.onboarding.viewModel.SignupViewModel

@Composable
fun AvatarSelectionSignupScreen(
    viewModel: SignupViewModel,
    onContinue: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Avatar")
        // The content lambda is empty, so the button has no text. A click does nothing except call
        // onContinue, and the three screens below follow the same pattern.
        Button(onClick = onContinue) {}
    }
}

@Composable
fun BirthdayGenderSignupScreen(
    viewModel: SignupViewModel,
    onContinue: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Birthday and Gender")
        Button(onClick = onContinue) {}
    }
}

@Composable
fun GamePickerScreen(
    viewModel: SignupViewModel,
    onContinue: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Game Picker")
        Button(onClick = onContinue) {}
    }
}

@Composable
fun UserConsentSignupScreen(
    viewModel: SignupViewModel,
    onContinue: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("User Consent")
        Button(onClick = onContinue) {}
    }
}

@Composable
fun PreviewAvatarSelectionSignupStep() {
    // Each time this composable runs, it builds a fresh SignupViewModel. It passes a no-op lambda,
    // so pressing the button here has no effect.
    AvatarSelectionSignupScreen(SignupViewModel(), {})
}

@Composable
fun PreviewBirthdayGenderSignupStep() {
    BirthdayGenderSignupScreen(SignupViewModel(), {})
}

@Composable
fun PreviewGamePickerScreen() {
    GamePickerScreen(SignupViewModel(), {})
}

@Composable
fun PreviewUserConsentSignupStep() {
    UserConsentSignupScreen(SignupViewModel(), {})
}
