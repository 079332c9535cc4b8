/*
 * A do-nothing callback used as the default permissions-granted action.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

internal object EmptyPermissionsGrantedAction : () -> Unit {
    override fun invoke() {}
}
