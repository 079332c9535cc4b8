/*
 * Waits three seconds, then reports permissions granted; cancelling the coroutine during the wait
 * skips the callback.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

import kotlinx.coroutines.delay

private suspend fun PermissionsGrantedDelay(actions: PermissionExplanationActions) {
    delay(3000)
    actions.onPermissionsGranted()
}
