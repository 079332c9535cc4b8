/*
 * Callback that ignores every call; passed as onSelectCountryClick in StaticContentLambda.
 */
package com.brinetia.onboarding.view.compose.screen.signup

internal object StaticContentNoopCallback1 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
