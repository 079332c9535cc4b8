/*
 * Returns a composable destination body that ignores its back stack entry and shows WelcomeScreen,
 * using an empty list when welcomeItems is null.
 */
package com.brinetia.onboarding.navigation.graph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.brinetia.onboarding.view.compose.screen.welcome.WelcomeItem
import com.brinetia.onboarding.view.compose.screen.welcome.WelcomeScreen

fun WelcomeLambda(
    welcomeItems: ArrayList<WelcomeItem>?,
    onContinue: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit = {
    WelcomeScreen(
        welcomeItemsProp = welcomeItems ?: listOf(),
        onContinue = onContinue
    )
}
