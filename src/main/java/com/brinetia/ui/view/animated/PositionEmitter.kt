/*
 * Turns a tap detector's press callback into interaction events, so anything observing the
 * interaction source sees a pressed state at the touch position for as long as the pointer is
 * held.
 */
package com.brinetia.ui.view.animated

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

// Emits a press interaction, then a release once the pointer goes up
internal class PositionEmitter(
    private val emitter: MutableInteractionSource
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        // Release is built from this same Press object, which lets observers pair the two events.
        val press = PressInteraction.Press(offset)
        emitter.emit(press)
        // The boolean result is ignored, so a gesture that ends in cancellation still emits
        // Release rather than Cancel.
        scope.tryAwaitRelease()
        emitter.emit(PressInteraction.Release(press))
    }
}
