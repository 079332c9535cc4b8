package com.brinetia.onboarding.navigation.action

import android.content.Context
import androidx.navigation.NavHostController
import com.brinetia.onboarding.module.singleton.OnboardingModule

/**
 * Class to wrap all the different navigation functions the user is able to trigger.
 *
 * @property navController The controller that will be used to generate the Nav actions.
 *
 * */
class LoginNavActions(private val navController: NavHostController) {

    // Opens the login options screen
    fun openLogin() {
        // Routes must match the login nav graph, or navigate throws.
        navController.navigate("loginOptions")
    }

    // opens the traditional email and password screen.
    fun openPasswordLogin() {
        navController.navigate("passwordLogin")
    }

    /**
     * Forgot-password is handled by the host app through config rather than a route in this graph.
     */
    fun openForgotPassword(context: Context) = OnboardingModule.config.navigation
        .openForgotPassword(context)
}
