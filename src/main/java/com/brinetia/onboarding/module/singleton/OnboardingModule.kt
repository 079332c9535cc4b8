package com.brinetia.onboarding.module.singleton

import android.content.Context
import android.content.Intent
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.onboarding.module.config.config.OnboardingConfig
import com.brinetia.onboarding.view.activity.OnboardingActivity
import java.io.Serializable

/**
 * Entry point class for onboarding related functions. Any method of this class with a callback parameter
 * only saves a reference to that callback.
 */
class OnboardingModule(private val context: Context) {

    // getSignupIntent returns an intent that starts a sign up flow; the callbacks are kept until onboarding completes.
    fun getSignupIntent(onUserComplete: () -> Unit, onConsentDecline: (Context) -> Unit): Intent {
        // Assigning replaces any callback from an earlier call; only the latest caller is notified
        // when onboarding completes.
        onUserCompleteCallback = onUserComplete
        onConsentDeclineCallback = onConsentDecline
        return Intent(context, OnboardingActivity::class.java)
            .putExtra(OnboardingModule.NAVIGATION_GRAPH_EXTRA, OnboardingModule.NAV_GRAPH_ENTRY)
    }

    /**
     * This, like the two methods below, only stores the callback and starts no screen.
     */
    fun launchUserValidation(onUserComplete: () -> Unit) {
        onUserCompleteCallback = onUserComplete
    }

    fun launchGuestConversionPrompt(onUserComplete: () -> Unit) {
        onUserCompleteCallback = onUserComplete
    }

    fun launchMissingUserDataCollection(onUserComplete: () -> Unit) {
        onUserCompleteCallback = onUserComplete
    }

    /**
     * The list is cast to Serializable to fit the extra, so the concrete list passed must itself
     * be serializable or putting it into the Intent fails.
     */
    fun getWelcomeBonusIntent(transactionResponses: List<WelcomeBonus>): Intent {
        return Intent(context, OnboardingActivity::class.java)
            .putExtra(NAVIGATION_GRAPH_EXTRA, NAV_GRAPH_WELCOME)
            .putExtra(WELCOME_BONUS_EXTRA, transactionResponses as Serializable)
    }

    /**
     * The callback is stored before the activity starts so it is already in place if the flow
     * finishes quickly.
     */
    fun launchPermissions(onUserComplete: () -> Unit) {
        onUserCompleteCallback = onUserComplete
        Intent(context, OnboardingActivity::class.java)
            .putExtra(NAVIGATION_GRAPH_EXTRA, NAV_GRAPH_PERMISSIONS)
            .also { context.startActivity(it) }
    }

    // Each callback can only be accessed in this class's companion object
    companion object {

        /**
         * Held in the companion so the activity can reach it without a module instance. That makes
         * it process-wide state, and a newer registration overwrites an older one.
         */
        private var onUserCompleteCallback: (() -> Unit)? = null
        /**
         * The callbacks are cleared before the callback runs, so it fires at most once per registration; a second
         * call does nothing until a new one is set.
         */
        internal fun onOnboardingComplete() {
            val callback = onUserCompleteCallback
            clearAllCallbacks()
            callback?.invoke()
        }

        private var onConsentDeclineCallback: ((Context) -> Unit)? = null
        /**
         * Unlike completion, a decline leaves the callbacks in place, so it can fire again.
         */
        internal fun onConsentDecline(context: Context) {
            onConsentDeclineCallback?.invoke(context)
        }
        internal fun clearAllCallbacks() {
            onUserCompleteCallback = null
            onConsentDeclineCallback = null
        }

        const val NAVIGATION_GRAPH_EXTRA = "navigation_graph"
        const val NAV_GRAPH_ENTRY = "entry_navigation_graph"
        const val NAV_GRAPH_WELCOME = "welcome_navigation_graph"
        const val WELCOME_BONUS_EXTRA = "welcome_bonus_extra"

        const val NAV_GRAPH_PERMISSIONS = "permissions_navigation_graph"

        /**
         * Reading this before setConfig throws UninitializedPropertyAccessException; every nav
         * action that calls config.navigation depends on it being set first.
         */
        internal lateinit var config: OnboardingConfig
    }

    fun setConfig(newConfig: OnboardingConfig) {
        config = newConfig
    }
}
