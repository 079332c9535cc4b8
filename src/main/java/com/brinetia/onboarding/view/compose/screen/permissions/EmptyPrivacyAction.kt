/*
 * A do-nothing invokable object used as the default privacy action.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

internal object EmptyPrivacyAction : () -> Unit {
    override operator fun invoke() {}
}
