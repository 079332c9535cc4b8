/*
 * Hosts the onboarding navigation graph. It creates a NavHostController and wraps it, with the
 * current Context, in a NavigationActions kept across recompositions. It then hands both to the
 * caller's builder lambda inside NavHost, so each destination can be declared with access to
 * navigation. A helper also fetches a ViewModel scoped to the enclosing nested graph's back-stack
 * entry, so sibling destinations share one instance.
 */
package com.brinetia.onboarding.navigation.compose

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.brinetia.onboarding.navigation.action.NavigationActions

@Composable
fun OnboardingNavGraph(
        startDestination: String,
        builder: NavGraphBuilder.(
                NavController,
                NavigationActions,
        ) -> Unit,
        ) {
    // Navigation
    val navController: NavHostController = rememberNavController()
    val context: Context = LocalContext.current
    // Keyed on navController, so NavigationActions is rebuilt only when the controller changes; a
    // later Context change alone does not replace it.
    val navigationAction: NavigationActions = remember(navController) {
        NavigationActions(navController, context)
    }

    NavHost(
            navController = navController,
            startDestination = startDestination,
    ) {
        builder(
                navController,
                navigationAction,
        )
    }
}


@Composable
inline fun <reified VM : ViewModel> NavBackStackEntry.parentViewModel(
        navController: NavController
): VM {
    // The destination must sit inside a nested graph, or the non-null assertion throws. That
    // parent graph must also be on the back stack, or getBackStackEntry throws.
    val parentId = destination.parent!!.id
    return ViewModelProvider(
            navController.getBackStackEntry(parentId)
    ).get(VM::class.java)
}
