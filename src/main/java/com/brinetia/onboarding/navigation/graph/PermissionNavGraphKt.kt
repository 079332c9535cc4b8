/*
 * Registers a single "explanation" destination whose callbacks each log an event and then either
 * end the flow through onComplete or delegate to PermissionNavActions. The continue path reads the
 * selector's notification flag at click time and passes it, the context and onComplete to
 * openSettings, so whether the flow finishes after settings is up to actions. showLaterButton
 * defaults to true, so the later button shows unless the caller turns it off.
 */
package com.brinetia.onboarding.navigation.graph

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.navigation.action.PermissionNavActions
import com.brinetia.onboarding.navigation.control.OnboardingScreenSelector
import com.brinetia.onboarding.view.compose.screen.permissions.PermissionsScreen

/**
 * Nav graph for the permission flow (explanation screen).
 *
 * Provides [buildPermissionNavGraph] which registers the composable routes for
 * permission with the given [actions] and analytics
 * [logEvent][com.brinetia.onboarding.extension.context.logEvent] calls.
 */
fun NavGraphBuilder.buildPermissionNavGraph(
    navController: NavController,
    screenSelector: OnboardingScreenSelector,
    actions: PermissionNavActions,
    onComplete: () -> Unit,
    showLaterButton: Boolean = true
) {
    composable("explanation") {
        val context = LocalContext.current
        // Granting permissions and skipping both end in onComplete and differ only in their logged
        // event. isWelcomeBonusEnabled is read during composition, while the notification flag is
        // read only on each continue click.
        PermissionsScreen(
            onContinue = {
                context.logEvent("PERMISSION_OVERLAY_REDIRECT")
                val screenSelectorEnabled = screenSelector.isPermissionNotificationEnabled()
                actions.openSettings(context, screenSelectorEnabled, onComplete)
            },
            onPermissionsGranted = {
                context.logEvent("PERMISSION_COMPLETE_REDIRECT")
                onComplete()
            },
            onSkip = {
                context.logEvent("PERMISSION_LATER_CLICK")
                onComplete()
            },
            onTermsClick = {
                context.logEvent("PERMISSION_TERMS_CLICK")
                actions.openTermsExternal(context)
            },
            onPrivacyClick = {
                context.logEvent("PERMISSION_PRIVACY_CLICK")
                actions.openPrivacyPolicyExternal(context)
            },
            // the screen's enabled shows the later button, its checked the welcome bonus message
            enabled = showLaterButton,
            checked = screenSelector.isWelcomeBonusEnabled()
        )
    }
}
