/*
 * Each call moves the offset by one step and writes it back as Dp. While pressed it moves toward
 * 0, and when not pressed it moves back toward defaultOffset, clamped at both ends. For example,
 * with default 4 and step 1.5, pressed calls give 2.5, then 1, then 0.
 */
package com.brinetia.ui.view.button

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.MutableState

private suspend fun OffsetAnimationEffect(
    defaultOffset: Float,
    offsetStep: Float,
    pressedState: MutableState<Boolean>,
    offsetState: MutableState<Dp>,
) {
    val isPressed = pressedState.value
    var currentOffset = offsetState.value.value

    if (isPressed && currentOffset > 0f) {
        // When pressed, decrease offset until it reaches 0
        currentOffset -= offsetStep
        if (currentOffset < 0f) currentOffset = 0f
    } else if (!isPressed && currentOffset < defaultOffset) {
        // When not pressed, increase offset back to default
        currentOffset += offsetStep
        if (currentOffset > defaultOffset) currentOffset = defaultOffset
    }

    offsetState.value = Dp(currentOffset)
}
