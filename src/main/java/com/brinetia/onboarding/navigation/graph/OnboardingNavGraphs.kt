/*
 * Declares the onboarding destinations and picks which screen variant each one shows. buildGraph
 * registers the routes, including a nested login graph, a permissions route with a boolean path
 * argument, and a debug dialog when the debug setting allows it. The show functions read
 * OnboardingNavigator.experiments to choose flows and wire screen callbacks to
 * NavigationActionsHolder methods. The completion paths shown here call the onDone callback passed
 * in.
 */
package com.brinetia.onboarding.navigation.graph

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.brinetia.brinetia.R
import com.brinetia.onboarding.navigation.action.NavigationActionsHolder
import com.brinetia.onboarding.view.compose.screen.debug.DebugMenuScreen
import com.brinetia.onboarding.view.compose.screen.demographics.DemographicSignup
import com.brinetia.onboarding.view.compose.screen.demographics.Demographics
import com.brinetia.onboarding.view.compose.screen.legal.ExpandedLegalScreen
import com.brinetia.onboarding.view.compose.screen.legal.KoreaLegalScreen
import com.brinetia.onboarding.view.compose.screen.legal.LegalScreen
import com.brinetia.onboarding.view.compose.screen.login.LoginOptionsScreen
import com.brinetia.onboarding.view.compose.screen.login.PasswordLoginScreen
import com.brinetia.onboarding.view.compose.screen.permissions.PermissionsScreen
import com.brinetia.onboarding.view.compose.screen.signup.SignupScreen
import unnamed.DebugSettings
import unnamed.LegalFlowType
import unnamed.OnboardingNavigator
import unnamed.SkipMode
import unnamed.UsageAccessNavigator
import unnamed.UserCountry

/**
 * Must run inside a NavHost builder, such as the one showNavHost provides; screenSelector supplies
 * experiment data and actions supplies navigation, and onDone is passed to the screens whose
 * completion ends onboarding.
 */
fun NavGraphBuilder.buildGraph(
    screenSelector: OnboardingNavigator,
    actions: NavigationActionsHolder,
    onDone: () -> Unit,
) {
    composable("signup") {
        showSignupScreen(
            navigator = screenSelector,
            navigationActions = actions,
            onDone = onDone,
        )
    }

    // These are bound references, so actions.common and actions.loginActions are read once while
    // the graph is built and reused by every destination lambda below.
    val loginActions = actions.loginActions
    val onUpPress = actions.common::onUpPress
    val openSupportPage = actions.common::openSupportPage
    // Navigating to route "login" enters this nested graph at loginOptions.
    navigation(startDestination = "loginOptions", route = "login") {
        composable("loginOptions") {
            // The context is read inside each destination so the callbacks below get the context
            // of the current composition.
            val context = LocalContext.current
            LoginOptionsScreen(
                onAuthenticated = { onDone() },
                onBack = { onUpPress() },
                onClose = { onUpPress() },
                onPasswordLogin = { loginActions.openPasswordLogin(context) },
                onSupport = { url: String -> openSupportPage(context, url) },
            )
        }

        composable("passwordLogin") {
            val context = LocalContext.current
            PasswordLoginScreen(
                onAuthenticated = { onDone() },
                onBack = { onUpPress() },
                onForgotPassword = { loginActions.openForgotPassword(context) },
                onSupport = { url: String -> openSupportPage(context, url) },
            )
        }
    }

    composable("demographics") {
        Demographics(
            navigator = screenSelector,
            navigationActions = actions,
        )
    }

    composable("demographic_signup") {
        val context = LocalContext.current
        DemographicSignup(
            defaultAge = screenSelector.experiments.getInt(30, "demographics_default_age"),
            onContinue = { actions.openLegal(context) },
            onLogin = actions.signupActions()::openLoginNavGraph,
            onDebugMenu = actions.common::openDebugMenu,
        )
    }

    composable("legal") {
        showLegalScreen(
            navigator = screenSelector,
            navigationActions = actions,
            onContinue = { actions.openPermissions() },
        )
    }

    // showWelcomeBonus is a path segment parsed as a Boolean, so "permissions/true" yields true;
    // it falls back to false when no value is given.
    composable(
        "permissions/{showWelcomeBonus}",
        arguments = listOf(
            navArgument("showWelcomeBonus") {
                type = NavType.BoolType
                defaultValue = false
            }
        )
    ) {
        showPermissionsScreen(
            onboardingNavigator = screenSelector,
            navigator = actions.usageAccessNavigator,
            parameters = requireNotNull(it.arguments),
            onContinue = onDone
        )
    }

    // Checked only while the graph is built; if the debug menu is disabled, no debugMenu
    // destination is registered.
    if (DebugSettings.get().debugMenu.isEnabled()) {
        dialog("debugMenu") {
            DebugMenuScreen(
                onBack = actions.common::onUpPress,
            )
        }
    }
}

/**
 * Builds the callbacks for SignupScreen from experiment data and the navigation holder.
 */
@Composable
fun showSignupScreen(
    navigator: OnboardingNavigator,
    navigationActions: NavigationActionsHolder,
    onDone: () -> Unit,
) {
    val context = LocalContext.current
    val experiments = navigator.experiments
    // Demographics are shown unless the experiment explicitly turns them off.
    val onContinue: () -> Unit = if (
        if (experiments.isActive()) experiments.getVariant("demographics") != "off" else true
    ) {
        { navigationActions.openDemographics(context) }
    } else {
        { navigationActions.openLegal(context) }
    }
    // Kakao entry stays off unless the experiment returns true.
    val kakaoEnabled = experiments.getBoolean("entry_kakao", false)
    val onAuthenticated: () -> Unit = { onDone() }
    val onLogin: () -> Unit = { navigationActions.openLogin(context) }
    val onDebugMenu = navigationActions.common::openDebugMenu
    val signupConfig = navigator.signupConfig()
    // The resource URL is passed as the default when reading the entry_video_url experiment
    // string.
    val defaultVideoUrl = navigator.context.getString(R.string.onboarding_signup_video_url)

    SignupScreen(
        kakaoEnabled = kakaoEnabled,
        onContinue = onContinue,
        onAuthenticated = onAuthenticated,
        onLogin = onLogin,
        onDebugMenu = onDebugMenu,
        signupConfig = signupConfig,
        videoUrl = experiments.getString("entry_video_url", defaultVideoUrl),
    )
}

/**
 * Chooses the legal flow. Users whose country code is "KR" default to KOREAN_TERMS and everyone
 * else to TERMS_EXPANDED. An active "legal" variant overrides this only when it matches a
 * LegalFlowType name, ignoring case, so "terms_age_checkbox" selects TERMS_AGE_CHECKBOX, while an
 * unknown or null variant keeps the default.
 */
@Composable
fun showLegalScreen(
    navigator: OnboardingNavigator,
    navigationActions: NavigationActionsHolder,
    onContinue: () -> Unit,
) {
    val context = LocalContext.current

    val type: LegalFlowType =
        if (UserCountry.code == "KR") LegalFlowType.KOREAN_TERMS else LegalFlowType.TERMS_EXPANDED
    var legalFlowType = type
    val variant = navigator.experiments
    if (variant.isActive()) {
        val legalVariant = variant.getVariant("legal")

        // An experiment variant naming a known flow overrides the default one.
        legalFlowType = LegalFlowType.values()
            .firstOrNull { it.name.equals(legalVariant, ignoreCase = true) } ?: legalFlowType
    }

    // remember has no keys, so the bundle holds the flow type chosen on first composition; later
    // changes to legalFlowType do not update "TYPE".
    val parameters =
        remember { Bundle().apply { putString("TYPE", legalFlowType.name) } }

    val next: () -> Unit = { onContinue() }

    // Every legal link opener receives the same bundle, so the target can see which flow type was
    // shown.
    val onTerms: () -> Unit = {
        navigationActions.openTerms(context, parameters)
    }

    val onPrivacyPolicies: () -> Unit = {
        navigationActions.openPrivacyPolicies(context, parameters)
    }

    val onCcpa: () -> Unit = {
        navigationActions.openCcpa(context, parameters)
    }

    // TERMS and TERMS_EXPANDED each differ from their _AGE_CHECKBOX counterpart only in
    // managesAgeCheckbox, and KOREAN_TERMS also exposes promotions and push opt-in callbacks.
    when (legalFlowType) {
        LegalFlowType.TERMS -> {
            LegalScreen(
                managesAgeCheckbox = false,
                next = next,
                onTerms = onTerms,
                onPrivacyPolicies = onPrivacyPolicies,
                onCcpa = onCcpa,
            )
        }

        LegalFlowType.TERMS_AGE_CHECKBOX -> {
            LegalScreen(
                managesAgeCheckbox = true,
                next = next,
                onTerms = onTerms,
                onPrivacyPolicies = onPrivacyPolicies,
                onCcpa = onCcpa,
            )
        }

        LegalFlowType.KOREAN_TERMS -> {
            KoreaLegalScreen(
                next = next,
                onTerms = onTerms,
                onPrivacyPolicies = onPrivacyPolicies,
                onCcpa = onCcpa,
                onPromotions = { navigationActions.openPromotions(context, parameters) },
                onPushOptIn = { navigationActions.openPushOptIn(context, parameters) },
            )
        }

        LegalFlowType.TERMS_EXPANDED -> {
            ExpandedLegalScreen(
                managesAgeCheckbox = false,
                next = next,
                onTerms = onTerms,
                onPrivacyPolicies = onPrivacyPolicies,
                onCcpa = onCcpa,
            )
        }

        LegalFlowType.TERMS_EXPANDED_AGE_CHECKBOX -> {
            ExpandedLegalScreen(
                managesAgeCheckbox = true,
                next = next,
                onTerms = onTerms,
                onPrivacyPolicies = onPrivacyPolicies,
                onCcpa = onCcpa,
            )
        }

        else -> Unit
    }
}

/**
 * Wires PermissionsScreen to UsageAccessNavigator. Skip and next both call onContinue, while back
 * is passed to the navigator together with onContinue.
 */
@Composable
fun showPermissionsScreen(
    onboardingNavigator: OnboardingNavigator,
    navigator: UsageAccessNavigator,
    parameters: Bundle,
    onContinue: () -> Unit,
) {
    val context = LocalContext.current
    val onBack: () -> Unit = { navigator.onBack(context, onboardingNavigator, onContinue) }
    val onSkip: () -> Unit = { onContinue() }
    val onNext: () -> Unit = { onContinue() }
    val onRequestScreenTime: () -> Unit = { navigator.requestScreenTime(context) }
    val onRequestMotion: () -> Unit = { navigator.requestMotion(context) }

    // Skip is shown by default. An active "permissions" variant that matches another SkipMode
    // name, ignoring case, replaces ALL and hides the skip button, while a variant that matches no
    // name leaves ALL in place.
    var skipMode = SkipMode.ALL
    val variant = onboardingNavigator.experiments
    if (variant.isActive()) {
        val permissionsVariant = variant.getVariant("permissions")

        skipMode = SkipMode.values()
            .firstOrNull { it.name.equals(permissionsVariant, ignoreCase = true) } ?: skipMode
    }

    // showWelcomeBonus comes from the route argument; Bundle.getBoolean returns false when the key
    // is absent.
    PermissionsScreen(
        onBack = onBack,
        onSkip = onSkip,
        onNext = onNext,
        onRequestScreenTime = onRequestScreenTime,
        onRequestMotion = onRequestMotion,
        showSkip = skipMode == SkipMode.ALL,
        showWelcomeBonus = parameters.getBoolean("showWelcomeBonus")
    )
}
