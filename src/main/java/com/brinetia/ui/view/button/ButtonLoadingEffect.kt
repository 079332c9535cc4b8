package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState

internal suspend fun ButtonLoadingEffect(
    selected: Boolean?,
    action: suspend () -> Unit,
    resultState: MutableState<Boolean>,
) {
    // resultState is toggled only for a null selected. It is reset even if action throws.
    if (null == selected) {
        resultState.value = true
    }

    try {
        action()
    } finally {
        if (null == selected) {
            resultState.value = false
        }
    }
}
