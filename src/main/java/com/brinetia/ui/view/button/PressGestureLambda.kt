package com.brinetia.ui.view.button

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.TapHandler

// Reports press and release only while the button state allows it; taps go to the handler.
internal fun pressGestureHandler(
    onPressedChange: ((Boolean) -> Unit)?,
    state: State<ButtonState>,
    tapHandler: TapHandler
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(
        onPress = press@{
            // Disabled or non-clickable states skip the press callbacks entirely, so no pressed
            // visual is ever shown for them.
            if (!state.value.isEnabled || !state.value.isClickable) {
                return@press
            }
            onPressedChange?.invoke(true)
            // Suspends until release or cancellation; false is reported either way so the pressed
            // state never sticks.
            tryAwaitRelease()
            onPressedChange?.invoke(false)
        },
        onTap = { tapHandler.onTap(state.value) }
    )
}
