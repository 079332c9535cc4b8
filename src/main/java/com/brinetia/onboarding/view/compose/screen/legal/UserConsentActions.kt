/*
 * Bundles the consent screen's click callbacks, each defaulting to an empty lambda, so callers
 * pass only those they handle.
 */
package com.brinetia.onboarding.view.compose.screen.legal

data class UserConsentActions(
    val onTermsClick: () -> Unit = {},
    val onPrivacyClick: () -> Unit = {},
    val onContinueClick: () -> Unit = {},
    val onDeclineClick: () -> Unit = {},
    val onPersonalDataClick: () -> Unit = {},
    val onMobileDataClick: () -> Unit = {},
)
