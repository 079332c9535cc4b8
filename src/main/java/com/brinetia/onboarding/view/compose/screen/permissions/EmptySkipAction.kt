/*
 * A do-nothing callback used as the default skip action.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

internal object EmptySkipAction : () -> Unit {
    override fun invoke() {}
}
