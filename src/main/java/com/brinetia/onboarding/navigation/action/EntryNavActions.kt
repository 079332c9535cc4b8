/*
 * Maps each onboarding entry step to a route on the shared NavHostController, so screens can move
 * on without knowing route names. Declining the terms instead calls the OnboardingModule
 * companion, which runs the consent-decline callback stored by getSignupIntent.
 */
package com.brinetia.onboarding.navigation.action

import android.content.Context
import androidx.navigation.NavHostController
import com.brinetia.onboarding.module.singleton.OnboardingModule

class EntryNavActions(private val navController: NavHostController) {
    fun openLoginNavGraph() {
        navController.navigate("login")
    }

    fun openPermissionNavGraph() {
        navController.navigate("permissions")
    }

    fun openSignup() {
        navController.navigate("signup")
    }

    fun openAvatarSelection() {
        navController.navigate("avatar")
    }

    fun openDemographics() {
        navController.navigate("demographics")
    }

    fun openLegalConsent() {
        navController.navigate("legal")
    }

    fun openMixlistLoader() {
        navController.navigate("loadMixlist")
    }

    /**
     * Nothing happens if no decline callback is set, for example after clearAllCallbacks has run.
     */
    fun declineTermsAndClose(context: Context) {
        OnboardingModule.onConsentDecline(context)
    }

}
