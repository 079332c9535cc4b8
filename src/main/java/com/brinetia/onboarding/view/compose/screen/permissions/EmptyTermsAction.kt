/*
 * A do-nothing invokable object used as the default terms action.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

internal object EmptyTermsAction : () -> Unit {
    override operator fun invoke() {}
}
