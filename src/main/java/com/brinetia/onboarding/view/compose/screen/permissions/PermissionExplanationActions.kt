/*
 * Groups the permission screen's callbacks; each one defaults to a no-op object, so callers
 * override only the handlers they need.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

data class PermissionExplanationActions(
    val onContinue: () -> Unit = EmptyContinueAction,
    val onPermissionsGranted: () -> Unit = EmptyPermissionsGrantedAction,
    val onSkip: () -> Unit = EmptySkipAction,
    val onTermsClick: () -> Unit = EmptyTermsAction,
    val onPrivacyClick: () -> Unit = EmptyPrivacyAction,
    val refreshPermissionsState: () -> Unit = EmptyRefreshAction
)
