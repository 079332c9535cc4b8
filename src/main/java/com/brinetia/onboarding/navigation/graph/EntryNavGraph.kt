/*
 * Builds the onboarding entry navigation graph: signup, a login subgraph, an optional demographics
 * step, legal consent and a permissions subgraph. The signup, demographics and legal destinations
 * each look up their parent graph's back stack entry and get a SignupViewModel from it, so all
 * three share one instance for as long as that entry lives. OnboardingScreenSelector decides which
 * steps and screen variants appear, and NavigationActions performs every transition. Each user
 * action logs an analytics event through logEvent before it navigates. The forward path is signup,
 * then demographics if enabled, then legal, then permissions, while a completed login or
 * permissions step calls onComplete.
 */
package com.brinetia.onboarding.navigation.graph

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.navigation.action.NavigationActions
import com.brinetia.onboarding.navigation.control.LegalType
import com.brinetia.onboarding.navigation.control.OnboardingScreenSelector
import com.brinetia.onboarding.navigation.control.PermissionType
import com.brinetia.onboarding.view.compose.screen.demographics.AgeGenderScreen
import com.brinetia.onboarding.view.compose.screen.legal.KoreanTermsScreen
import com.brinetia.onboarding.view.compose.screen.legal.UserConsentSignupScreen
import com.brinetia.onboarding.view.compose.screen.signup.SignupRoute
import com.brinetia.onboarding.viewModel.SignupViewModel

/**
 * Must be called inside an enclosing navigation block, because each destination reads
 * destination.parent with a non-null assertion and would throw if it had no parent graph.
 */
public fun NavGraphBuilder.buildEntryNavGraph(
    navController: NavController,
    screenSelector: OnboardingScreenSelector,
    actions: NavigationActions,
    onComplete: () -> Unit
) {
    composable(route = "signup") { navEntry ->
        val parentNavGraph = navEntry.destination.parent!!
        // getBackStackEntry throws if the parent graph is not on the back stack, so these
        // destinations are only reachable through that graph.
        val parentNavEntry = navController.getBackStackEntry(parentNavGraph.id)
        // Scoping the ViewModel to the parent entry rather than to navEntry is what lets signup,
        // demographics and legal see the same signup state.
        val viewModel: SignupViewModel = ViewModelProvider(parentNavEntry).get(SignupViewModel::class.java)
        signupScreen(
            viewModel = viewModel,
            screenSelector = screenSelector,
            actions = actions,
            onComplete = onComplete,
        )
    }

    // The login flow starts at loginOptions, and its back and support handlers go to the shared
    // global actions.
    navigation(startDestination = "loginOptions", route = "login") {
        buildLoginNavGraph(
            actions = actions.login,
            onComplete = onComplete,
            onBackPressed = actions.global::onUpPress,
            onSupport = actions.global::openSupportPage
        )
    }

    // The flag is read once, when the graph is built, so the demographics route exists only if it
    // was enabled then. signupScreen checks the same flag to decide where signup leads.
    if (screenSelector.isDemographicsEnabled()) {
        composable(route = "demographics") { navEntry ->
            val context = LocalContext.current
            val parentNavGraph = navEntry.destination.parent!!
            val parentNavEntry = navController.getBackStackEntry(parentNavGraph.id)
            val viewModel: SignupViewModel = ViewModelProvider(parentNavEntry).get(SignupViewModel::class.java)
            AgeGenderScreen(
                viewModel = viewModel,
                initialAge = screenSelector.getDefaultAge(),
                onContinue = {
                    context.logEvent("DEMOGRAPHICS_SCREEN_LEGAL_REDIRECT")
                    actions.entry.openLegalConsent()
                }

            )
        }
    }
    composable(route = "legal") { navEntry ->
        val parentNavGraph = navEntry.destination.parent!!
        val parentNavEntry = navController.getBackStackEntry(parentNavGraph.id)
        val viewModel: SignupViewModel = ViewModelProvider(parentNavEntry).get(SignupViewModel::class.java)
        // Finishing legal consent opens the permission graph instead of calling onComplete, so
        // permissions always follow consent.
        legalScreen(viewModel, screenSelector, actions, onComplete = actions.entry::openPermissionNavGraph)
    }
    
    navigation(startDestination = "explanation", route = "permissions") {
        // showLaterButton is computed once, at build time, from the permission selection.
        buildPermissionNavGraph(
            navController = navController,
            screenSelector = screenSelector,
            actions = actions.permission,
            onComplete = onComplete,
            showLaterButton = shouldShowSkipButton(screenSelector)
        )
    }
}

/**
 * Picks the consent screen variant from the selector's legal selection and wires each button to
 * log an event and then act.
 */
@Composable
private fun legalScreen(
    model: SignupViewModel,
    screenSelector: OnboardingScreenSelector,
    actions: NavigationActions,
    onComplete: () -> Unit
) {
    val context = LocalContext.current
    val legalSelection = screenSelector.getLegalSelection()
    // The bundle carries the legal type under TYPE, so every event from this screen is tagged with
    // its variant. remember has no key, so the bundle is built once per composition.
    val bundle = remember {
        Bundle().apply { putString("TYPE", legalSelection.name) }
    }
    val onPermissionRedirect = {
        context.logEvent("LEGAL_SCREEN_PERMISSION_REDIRECT", bundle)
        onComplete()
    }
    val onDecline = {
        context.logEvent("LEGAL_SCREEN_DECLINE", bundle)
        actions.entry.declineTermsAndClose(context)
    }
    val onTerms = {
        context.logEvent("LEGAL_SCREEN_TERMS_CLICK", bundle)
        actions.global.openTermsWebsite(context)
    }
    val onPrivacy = {
        context.logEvent("LEGAL_SCREEN_PRIVACY_CLICK", bundle)
        actions.global.openPrivacyPolicyWebsite(context)
    }

    // TERMS and TERMS_AGE_CHECKBOX differ only in showAgeCheckbox. KOREAN_TERMS adds personal-data
    // and mobile-data links, and any other value renders nothing.
    when (legalSelection) {
        LegalType.TERMS -> UserConsentSignupScreen(
            viewModel = model,
            showAgeCheckbox = false,
            onContinue = onPermissionRedirect,
            onDecline = onDecline,
            onTermsClick = onTerms,
            onPrivacyClick = onPrivacy
        )
        LegalType.TERMS_AGE_CHECKBOX -> UserConsentSignupScreen(
            viewModel = model,
            showAgeCheckbox = true,
            onContinue = onPermissionRedirect,
            onDecline = onDecline,
            onTermsClick = onTerms,
            onPrivacyClick = onPrivacy
        )
        LegalType.KOREAN_TERMS -> {
            KoreanTermsScreen(
                viewModel = model,
                onContinue = onPermissionRedirect,
                onDecline = onDecline,
                onTermsClick = onTerms,
                onPrivacyClick = onPrivacy,
                onPersonalDataClick = {
                    context.logEvent("LEGAL_SCREEN_PERSONAL_DATA_CLICK", bundle)
                    actions.global.openPersonalConsentWebsite(context)
                },
                onMobileDataClick = {
                    context.logEvent("LEGAL_SCREEN_MOBILE_DATA_CLICK", bundle)
                    actions.global.openMobileConsentWebsite(context)
                }
            )
        }
        else -> { /* Do nothing */ }
    }
}

@Composable
private fun signupScreen(
    viewModel: SignupViewModel,
    screenSelector: OnboardingScreenSelector,
    actions: NavigationActions,
    onComplete: () -> Unit,
) {
    val context = LocalContext.current
    // Signup continues to demographics when enabled, otherwise straight to legal consent
    val signupRedirectAction: () -> Unit = when {
        screenSelector.isDemographicsEnabled() -> {
            {
                context.logEvent("SIGNUP_SCREEN_DEMOGRAPHICS_REDIRECT")
                actions.entry.openDemographics()
            }
        }
        else -> {
            {
                context.logEvent("SIGNUP_SCREEN_LEGAL_REDIRECT")
                actions.entry.openLegalConsent()
            }
        }
    }
    // A signup continues through the redirect chosen above, while a login that authenticates from
    // this screen calls onComplete directly and skips demographics, legal and permissions.
    SignupRoute(
        viewModel,
        kakaoEnabled = screenSelector.isKakaoLoginEnabled(),
        onSignupAuthenticated = signupRedirectAction,
        onLoginAuthenticated = {
            context.logEvent("SIGNUP_SCREEN_LOGIN_AUTHENTICATED")
            onComplete()
        },
        onLoginClick = {
            context.logEvent("SIGNUP_SCREEN_LOGIN_REDIRECT")
            actions.entry.openLoginNavGraph()
        },
        onDebugMenu = {},
        entryScreen = screenSelector.getEntrySelection(),
        videoUrl = screenSelector.getSignupVideoUrl()
    )
}

/**
 * For example, ALL_NO_SKIP_BUTTON gives false and hides the later button, while any other
 * PermissionType gives true.
 */
private fun shouldShowSkipButton(screenSelector: OnboardingScreenSelector): Boolean =
    screenSelector.getPermissionSelection() != PermissionType.ALL_NO_SKIP_BUTTON
