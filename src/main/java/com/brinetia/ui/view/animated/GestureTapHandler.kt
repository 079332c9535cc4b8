/*
 * Runs as a pointer-input block that detects taps. Each press and its release go to the
 * interaction source through PositionEmitter, and onClick runs only when a tap completes.
 */
package com.brinetia.ui.view.animated

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerInputScope

internal class GestureTapHandler(
    private val emitter: MutableInteractionSource,
    private val onClick: () -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(
            onPress = PositionEmitter(emitter),
            onTap = { onClick() }
        )
    }
}
