/*
 * Chooses and shows the onboarding navigation graph named by the launching intent's
 * "navigation_graph" extra, drawn over a full-size box painted with the theme background. Each
 * recognised value starts showNavHost at a fixed route and wraps its screen in BaseLayout, while
 * SystemBarsColorEffect separately sets the status, system and navigation bar colours after each
 * composition.
 */
package com.brinetia.onboarding.view.activity

import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.brinetia.onboarding.navigation.compose.showNavHost

import unnamed.LogException
import unnamed.Logger
import unnamed.SignupScreen
import unnamed.SignupScreenSelector
import unnamed.backgroundLightToDark
import unnamed.brinetiaColors

@Composable
fun OnboardingNavHost(
    intent: Intent,
    screenSelector: SignupScreenSelector,
) {
    val context = LocalContext.current

    Box(Modifier.fillMaxSize().background(MaterialTheme.brinetiaColors.backgroundLightToDark)) {

        // A missing extra yields null and, like any unknown value, reaches the else branch, which
        // logs the error and leaves only the empty background box.
        when (intent.getStringExtra("navigation_graph")) {
            "entry_navigation_graph" -> {
                // Example: a selector set to SIGNUP_DEMOGRAPHICS starts at "demographic_signup";
                // every other value starts at "signup".
                val startDestination = if (screenSelector.signupScreen == SignupScreen.SIGNUP_DEMOGRAPHICS) {
                    "demographic_signup"
                } else {
                    "signup"
                }

                showNavHost(startDestination)
                { activity, paddingValues, _ ->
                    BaseLayout { signupScreen(screenSelector, context) }
                }
            }
            "welcome_navigation_graph" -> {
                showNavHost("welcomeBonus", { activity, padding, navHostController ->
                    BaseLayout { welcomeBonus(navHostController, intent) }
                })
            }
            "permissions_navigation_graph" -> {
                showNavHost("permissions/{showWelcomeBonus}") { activity, padding, navHostController ->
                    BaseLayout { permissions(navHostController, screenSelector, context) }
                }
            }
            else -> {
                Logger.logError("Unexpected Navigation method in onboarding", LogException("Signup failure"))
            }
        }
    }
}

@Composable
fun SystemBarsColorEffect() {
    val systemUiController = rememberSystemUiController()
    val color = MaterialTheme.brinetiaColors.backgroundLightToDark
    // The three calls run in order, so setSystemBarsColor first makes the navigation bar
    // transparent and the last call then replaces it with the theme background; the colour is read
    // outside SideEffect because MaterialTheme can only be read during composition.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = false,
        )
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = false
        )
        systemUiController.setNavigationBarColor(
            color = color,
            darkIcons = false,
        )
    }
}
