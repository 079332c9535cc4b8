/*
 * Refreshes the permission state and continues only if the flag is set and not dismissed, then
 * always clears the flag.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.compose.runtime.MutableState

private fun RefreshPermissionsEffect(
    actions: PermissionExplanationActions, state: MutableState<Boolean>, dismissed: Boolean
) {
    actions.refreshPermissionsState()
    if (state.value && !dismissed) {
        actions.onContinue()
    }
    state.value = false
}
