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
import com.brinetia.onboarding.view.compose.screen.signup.SignupScreen
import com.brinetia.onboarding.viewModel.SignupViewModel

public fun NavGraphBuilder.buildEntryNavGraph(
    navController: NavController,
    screenSelector: OnboardingScreenSelector,
    actions: NavigationActions,
    onComplete: () -> Unit
) {
    composable(route = "signup") { navEntry ->
        val parentNavGraph = navEntry.destination.parent!!
        val parentNavEntry = navController.getBackStackEntry(parentNavGraph.id)
        // Using navEntry as the owner instead would give each screen its own SignupViewModel and
        // lose data entered on earlier steps.
        val viewModel: SignupViewModel = ViewModelProvider(parentNavEntry).get(SignupViewModel::class.java)
        signupScreen(
            viewModel = viewModel,
            screenSelector = screenSelector,
            actions = actions,
            onComplete = onComplete,
        )
    }

    // Nested graph whose entry is "loginOptions"; finishing login calls onComplete directly.
    navigation(startDestination = "loginOptions", route = "login") {
        buildLoginNavGraph(
            actionProvider = actions.login,
            onComplete = onComplete,
            onUpPress = actions.global::onUpPress,
            openNeedHelp = actions.global::openSupportPage
        )
    }

    // When demographics is disabled the route is never registered, so navigating to "demographics"
    // would fail; signupScreen checks the same flag to avoid that.
    if (screenSelector.isDemographicsEnabled) {
        composable(route = "demographics") { navEntry ->
            val context = LocalContext.current
            val parentNavGraph = navEntry.destination.parent!!
            val parentNavEntry = navController.getBackStackEntry(parentNavGraph.id)
            val viewModel: SignupViewModel = ViewModelProvider(parentNavEntry).get(SignupViewModel::class.java)
            AgeGenderScreen(
                model = viewModel,
                defaultAge = screenSelector.defaultAge,
                onLegalRedirect = {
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
        // Accepting terms leads into the permissions graph, not to onComplete, so consent is
        // always followed by the permission steps.
        legalScreen(viewModel, screenSelector, actions, onComplete = actions.entry::openPermissionNavGraph)
    }
    
    // Nested graph starting at "explanation"; its completion ends onboarding through onComplete.
    navigation(startDestination = "explanation", route = "permissions") {
        buildPermissionNavGraph(
            navController = navController,
            screenSelector = screenSelector,
            actionProvider = actions.permission,
            onComplete = onComplete,
            shouldShowSkipButton = shouldShowSkipButton(screenSelector)
        )
    }
}

@Composable
private fun legalScreen(
    model: SignupViewModel,
    screenSelector: OnboardingScreenSelector,
    actions: NavigationActions,
    onComplete: () -> Unit
) {
    val context = LocalContext.current
    val legalSelection = screenSelector.legalSelection
    // Remembered so the same Bundle is reused across recompositions; every legal event is tagged
    // with the selected legal type's name under "TYPE".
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

    // Only TERMS, TERMS_AGE_CHECKBOX and KOREAN_TERMS render anything; any other legal type leaves
    // this route blank with no way forward.
    when (legalSelection) {
        LegalType.TERMS -> UserConsentSignupScreen(
            model = model,
            checkbox = false,
            onPermissionRedirect = onPermissionRedirect,
            onDecline = onDecline,
            onTerms = onTerms,
            onPrivacyPolicy = onPrivacy
        )
        // Same screen as TERMS except the checkbox flag is true.
        LegalType.TERMS_AGE_CHECKBOX -> UserConsentSignupScreen(
            model = model,
            checkbox = true,
            onPermissionRedirect = onPermissionRedirect,
            onDecline = onDecline,
            onTerms = onTerms,
            onPrivacyPolicy = onPrivacy
        )
        LegalType.KOREAN_TERMS -> {
            KoreanTermsScreen(
                model = model,
                onPermissionRedirect = onPermissionRedirect,
                onDecline = onDecline,
                onTerms = onTerms,
                onPrivacy = onPrivacy,
                onPersonalConsent = {
                    context.logEvent("LEGAL_SCREEN_PERSONAL_DATA_CLICK", bundle)
                    actions.global.openPersonalConsentWebsite(context)
                },
                onMobileConsent = {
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
        screenSelector.isDemographicsEnabled -> {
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
    SignupScreen(
        viewModel,
        isKakaoLoginEnabled = screenSelector.isKakaoLoginEnabled,
        onSignupRedirect = signupRedirectAction,
        onLoginSuccess = {
            context.logEvent("SIGNUP_SCREEN_LOGIN_AUTHENTICATED")
            onComplete()
        },
        onLoginRedirect = {
            context.logEvent("SIGNUP_SCREEN_LOGIN_REDIRECT")
            actions.entry.openLoginNavGraph()
        },
        screenColorSelection = screenSelector.entrySelection,
        youtubeVideoUrl = screenSelector.signupVideoUrl
    )
}

/**
 * The skip button is shown for every permission type except ALL_NO_SKIP_BUTTON.
 */
private fun shouldShowSkipButton(screenSelector: OnboardingScreenSelector): Boolean =
    screenSelector.permissionSelection != PermissionType.ALL_NO_SKIP_BUTTON
