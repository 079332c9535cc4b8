/*
 * Callback that ignores every call; passed as onStartClick in SimpleContentLambda.
 */
package com.brinetia.onboarding.view.compose.screen.signup

internal object SimpleContentNoopCallback3 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
