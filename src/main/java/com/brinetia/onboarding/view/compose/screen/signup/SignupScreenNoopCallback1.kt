/*
 * Callback that ignores every call; passed as onRegisterConsent in SignupScreenContentLambda.
 */
package com.brinetia.onboarding.view.compose.screen.signup

internal object SignupScreenNoopCallback1 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
