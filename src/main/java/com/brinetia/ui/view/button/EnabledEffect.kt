/*
 * Copies a nullable enabled flag into the given state, treating null as false.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState

private suspend fun EnabledEffect(
    enabled: Boolean?,
    enabledState: MutableState<Boolean>
) {
    enabledState.value = enabled ?: false
}
