/*
 * Hosts a navigation graph by creating and remembering a nav controller, building a
 * NavigationActionsHolder tied to it, and passing both to the caller's builder lambda, which
 * declares the destinations under startDestination.
 */
package com.brinetia.onboarding.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.brinetia.onboarding.navigation.action.NavigationActionsHolder

@Composable
fun showNavHost(
    startDestination: String,
    builder: NavGraphBuilder.(NavHostController, NavigationActionsHolder) -> Unit,
) {
    val navController = rememberNavController()
    val context = LocalContext.current
    // Keyed on navController, so the holder is rebuilt only when the controller instance changes;
    // the context read above is captured at creation and is not a key.
    val navigationActions = remember(navController) {
        NavigationActionsHolder(navController, context)
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        builder(navController, navigationActions)
    }
}
