package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState

internal suspend fun ButtonLoadingEffect(
    selected: Boolean?,
    action: suspend () -> Unit,
    resultState: MutableState<Boolean>,
) {
    // resultState is toggled only for a null selected. If action throws, it is left true.
    if (null == selected) {
        resultState.value = true
    }

    action()

    if (null == selected) {
        resultState.value = false
    }
}
