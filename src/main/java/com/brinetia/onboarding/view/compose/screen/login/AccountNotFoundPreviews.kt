/*
 * Holds a preview of the account-error content, wired to no-op dismiss and support callbacks.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.runtime.Composable

val accountNotFoundPreview: @Composable () -> Unit = {
    showAccountNotFoundContent(
        onDismiss = {},
        onSupport = {}
    )
}
