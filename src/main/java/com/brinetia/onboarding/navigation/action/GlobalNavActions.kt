package com.brinetia.onboarding.navigation.action

import android.app.Activity
import android.content.Context
import androidx.navigation.NavHostController
import com.brinetia.onboarding.module.singleton.OnboardingModule

/**
 * Class to wrap all the different navigation functions the user is able to trigger.
 *
 * @property navController The controller that will be used to generate the Nav actions.
 * @property context The context that is finished when onboarding ends.
 *
 * */
class GlobalNavActions(
    private val navController: NavHostController,
    private val context: Context,
) {

    /**
     * Pops to the parent destination; at the graph root it returns false and nothing happens.
     */
    fun onUpPress() {
        navController.navigateUp()
    }

    /**
     * Uses the context passed in, not the stored one, so the caller controls where the page opens
     * from.
     */
    fun openSupportPage(context: Context, url: String) {
        OnboardingModule.config.navigation.showSupportPage(context, url)
    }

    fun openPrivacyPolicyWebsite(context: Context) {
        OnboardingModule.config.navigation.showPrivacyPolicy(context)
    }

    fun openMobileConsentWebsite(context: Context) {
        OnboardingModule.config.navigation.showDataConsent(context, "mobile")
    }

    fun openPersonalConsentWebsite(context: Context) {
        OnboardingModule.config.navigation.showDataConsent(context, "personal")
    }

    fun openTermsWebsite(context: Context) {
        OnboardingModule.config.navigation.showTerms(context)
    }

    /**
     * The safe cast makes this a no-op when the stored context is not an Activity.
     */
    fun finishOnboarding() {
        (context as? Activity)?.finish()
    }
}
