/*
 * A do-nothing callback used as the default permissions-refresh action.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

internal object EmptyRefreshAction : () -> Unit {
    override operator fun invoke() {}
}
