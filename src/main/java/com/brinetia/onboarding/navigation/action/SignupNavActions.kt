/*
 * Wraps a NavHostController so that callers move between signup destinations by calling a method
 * instead of passing route strings. Each method pushes one fixed route onto the back stack with
 * default navigation options.
 */
package com.brinetia.onboarding.navigation.action

import androidx.navigation.NavHostController

class SignupNavActions(
    private val navController: NavHostController
) {

    fun openUserConsent() {
        navController.navigate("userConsent")
    }

    fun openAvatarSelection() {
        navController.navigate("avatar")
    }

    fun openBirthdayGender() {
        navController.navigate("birthdayGender")
    }

    fun openPermissionNavGraph() {
        navController.navigate("permissions")
    }

    fun openPasswordLogin() {
        navController.navigate("passwordLogin")
    }

    fun openMixlistLoader() {
        navController.navigate("loadMixlist")
    }
}
