/*
 * A do-nothing callback used as the default continue action.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

internal object EmptyContinueAction : () -> Unit {
    override fun invoke() {}
}
