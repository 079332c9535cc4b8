/*
 * Wraps the continue callback as a suspending function, which ContinueButton passes to MainButton.
 */
package com.brinetia.onboarding.view.compose.screen.demographics

internal class OnContinueLambda(
    private val onContinue: () -> Unit
): suspend () -> Unit {
    override suspend fun invoke() {
        onContinue()
    }
}
