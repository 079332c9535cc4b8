/*
 * Callback that ignores every call; passed as onLoginClick in StaticContentLambda.
 */
package com.brinetia.onboarding.view.compose.screen.signup

internal object StaticContentNoopCallback4 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
