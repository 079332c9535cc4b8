/*
 * Renders AccountNotFoundContent with both click handlers as empty lambdas, so taps do nothing.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.runtime.Composable

@Composable
fun AccountNotFoundDialogContent() {
    AccountNotFoundContent(
        onClickEmailLinkRequest = { },
        onClickCreateAccount = { }
    )
}
