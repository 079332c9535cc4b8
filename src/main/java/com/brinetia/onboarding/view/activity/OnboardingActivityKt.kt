/*
 * Hosts the onboarding navigation UI. A string extra on the intent picks one of three graphs:
 * permissions, welcome bonus or entry. Each graph opens at its own start route and is filled in by
 * its graph builder. Every completion callback calls OnboardingModule.onOnboardingComplete()
 * before actions.global.finishOnboarding(), so onboarding is recorded as complete before the flow
 * closes. The permissions builder gets only actions.permission, the entry builder gets the whole
 * actions object, and the welcome builder ignores the navController. A separate composable tints
 * the status bar to match the theme background.
 */
package com.brinetia.onboarding.view.activity

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.navigation.compose.OnboardingNavGraph
import com.brinetia.onboarding.navigation.control.OnboardingScreenSelector
import com.brinetia.onboarding.navigation.graph.buildEntryNavGraph
import com.brinetia.onboarding.navigation.graph.buildPermissionNavGraph
import com.brinetia.onboarding.navigation.graph.buildWelcomeNavGraph
import com.brinetia.onboarding.navigation.route.EntryRoute
import com.brinetia.onboarding.navigation.route.PermissionRoute
import com.brinetia.onboarding.navigation.route.WelcomeRoute

/**
 * The caller supplies both the launching intent and the screen selector that the permissions and
 * entry builders use.
 */
@Composable
fun OnboardingUi(
    intent: Intent,
    screenSelector: OnboardingScreenSelector
) {
    // The full-size box is painted with the theme background, so any area a destination leaves
    // uncovered still shows that colour.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // This "when" has no else branch. If the extra is missing or holds any other value, no
        // graph is hosted and only the empty background box is shown.
        when (intent.getStringExtra("navigation_graph")) {
            "permissions_navigation_graph" -> OnboardingNavGraph(
                startDestination = PermissionRoute.EXPLANATION
            ) { navController, actions ->
                buildPermissionNavGraph(
                    navController = navController,
                    screenSelector = screenSelector,
                    actions = actions.permission,
                    onComplete = {
                        // Marks onboarding as complete and finishes the onboarding flow
                        OnboardingModule.onOnboardingComplete()
                        actions.global.finishOnboarding()
                    }
                )
            }

            "welcome_navigation_graph" -> OnboardingNavGraph(
                startDestination = WelcomeRoute.WELCOME_BONUS
            ) { _, actions ->
                val welcomeBonuses = intent.getSerializableExtra("welcome_bonus_extra") as? List<WelcomeBonus>
                // The safe cast yields null when the "welcome_bonus_extra" extra is missing or is
                // not a List, and the welcome graph then shows an empty list.
                buildWelcomeNavGraph(
                    welcomeBonuses = welcomeBonuses,
                    onComplete = {
                        OnboardingModule.onOnboardingComplete()
                        actions.global.finishOnboarding()
                    }
                )
            }

            "entry_navigation_graph" -> OnboardingNavGraph(
                startDestination = EntryRoute.SIGNUP_OPTIONS
            ) { navController, actions ->
                buildEntryNavGraph(
                    navController = navController,
                    screenSelector = screenSelector,
                    actions = actions,
                    onComplete = {
                        // Marks onboarding as complete and finishes the onboarding flow
                        OnboardingModule.onOnboardingComplete()
                        actions.global.finishOnboarding()
                    }
                )
            }
        }
    }
}

// Tints the status bar with the theme's background color
@Composable
fun applySystemBarColor() {
    // The controller is remembered so that recompositions reuse the same instance.
    val systemUiController = rememberSystemUiController()
    // The colour is read during composition, so each recomposition picks up the current theme
    // value.
    val statusBarColor = MaterialTheme.colors.background

    // SideEffect runs after every successful composition, so the status bar is set again to the
    // latest background colour.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = statusBarColor
        )
    }
}
