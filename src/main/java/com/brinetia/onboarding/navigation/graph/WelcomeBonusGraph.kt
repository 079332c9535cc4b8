/*
 * Adds a "welcomeBonus" destination to a navigation graph. The destination shows the welcome bonus
 * screen with the given items and continue callback.
 */
package com.brinetia.onboarding.navigation.graph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.addWelcomeBonusGraph(
    welcomeItems: ArrayList<WelcomeBonusPerks.WelcomeItem>,
    onContinue: () -> Unit
) {
    // Each composition of this route passes the same list instance and the same callback captured
    // here.
    composable(
        route = "welcomeBonus"
    ) {
        WelcomeBonusScreen(
            welcomeItems = welcomeItems,
            onContinue = onContinue
        )
    }
}
