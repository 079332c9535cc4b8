/*
 * Shows a loading screen that blocks back navigation, with one unlabeled button that finishes
 * onboarding by calling the caller's onLoaded first and then
 * OnboardingModule.onOnboardingComplete.
 */
package com.brinetia.onboarding.view.compose.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brinetia.onboarding.module.singleton.OnboardingModule

@Composable
fun MixlistLoaderScreen(
    onLoaded: () -> Unit
) {
    // Back presses are swallowed while the mixlist loads
    BackHandler(true) {}

    val context = LocalContext.current

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text ="Loading Mixlist")

        // The caller's callback runs before the module hears of completion, so anything onLoaded
        // triggers happens first.
        Button(onClick = {
            onLoaded()
            OnboardingModule.onOnboardingComplete()
        }) {

        }

    }
}

@Composable
fun PreviewMixlistLoaderScreen() {
    // The empty lambda means pressing the button here only reaches OnboardingModule.
    MixlistLoaderScreen {}
}
