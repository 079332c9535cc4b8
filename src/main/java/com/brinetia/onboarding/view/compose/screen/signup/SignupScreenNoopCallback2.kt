/*
 * Callback that ignores every call; passed as onSelectCountryClick in SignupScreenContentLambda.
 */
package com.brinetia.onboarding.view.compose.screen.signup

internal object SignupScreenNoopCallback2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
