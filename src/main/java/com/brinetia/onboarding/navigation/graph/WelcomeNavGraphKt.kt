/*
 * Registers the welcome-bonus destination in a navigation graph and shows the bonus screen there,
 * passing the caller's completion callback on as the screen's continue action.
 */
package com.brinetia.onboarding.navigation.graph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.onboarding.navigation.route.WelcomeRoute
import com.brinetia.onboarding.view.compose.screen.welcome.WelcomeBonusScreen

fun NavGraphBuilder.buildWelcomeNavGraph(
    welcomeBonuses: List<WelcomeBonus>?,
    onComplete: () -> Unit
) {
    // A null bonus list becomes an empty list, so the screen still renders.
    composable(route = WelcomeRoute.WELCOME_BONUS) {
        WelcomeBonusScreen(
            transactionResponses = welcomeBonuses.orEmpty(),
            onContinue = onComplete
        )
    }
}
