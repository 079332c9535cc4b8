/*
 * Shows the demographics screen as a navigation destination. The route object is itself the
 * composable for a back-stack entry. It reads a default age from the injected defaults and gives
 * the screen a legal-redirect action built from the current context and the navigation actions.
 */
package com.brinetia.onboarding.navigation.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import com.brinetia.onboarding.navigation.action.NavigationActions
import com.brinetia.onboarding.view.compose.screen.demographics.DemographicsScreen
import unnamed.OnboardingDependencies

internal class DemographicsRoute(
    private val dependencies: OnboardingDependencies,
    private val actions: NavigationActions,
): @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // The context is read during composition so that the redirect action can be built from it.
        // The back-stack entry itself is never read.
        val context = LocalContext.current

        DemographicsScreen(
            defaultAge = dependencies.defaults.getInt(30, "demographics_default_age"),
            onLegalRedirect = DemographicsLegalRedirectAction(context, actions)
        )
    }
}
