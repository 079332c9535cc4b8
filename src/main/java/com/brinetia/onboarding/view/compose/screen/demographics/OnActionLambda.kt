/*
 * Adapts a plain callback into a suspending function by calling it directly.
 */
package com.brinetia.onboarding.view.compose.screen.demographics

internal class OnActionLambda(
    private val onAction: () -> Unit
): suspend () -> Unit {
    override suspend fun invoke() {
        onAction()
    }
}
