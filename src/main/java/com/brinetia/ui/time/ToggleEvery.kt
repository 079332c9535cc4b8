package com.brinetia.ui.time

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Toggles a boolean value repeatedly at specified intervals.
 *
 * This function toggles a boolean value between `true` and `false` at specified intervals defined by `shownDelay` and `hiddenDelay`.
 *
 * @param shownDelay The time in ms for how long the value should remain `true`.
 * @param hiddenDelay The time in ms for how long the value should remain `false`. Defaults to the value of `shownDelay`.
 * @param initial The initial boolean value. Defaults to `true`.
 * @return A boolean value that toggles at the specified intervals.
 */
@Composable
fun toggleEvery(shownDelay: Long, hiddenDelay: Long = shownDelay, initial: Boolean = true): Boolean {
    // The state is remembered so the toggled value survives recomposition, and initial is read
    // only on first composition.
    val state = remember { mutableStateOf<Boolean>(initial) }

    // Keying on state.value makes each toggle dispose this effect and start a new one, so only one
    // callback is ever pending and the next delay matches the new value.
    DisposableEffect(state.value) {
        val handler = Handler(Looper.getMainLooper())

        fun work() {
            state.value = !state.value
        }

        // The same Runnable instance must be used for posting and removal
        val runnable = Runnable(::work)

        // Post the delayed action
        handler.postDelayed(runnable, if (state.value) shownDelay else hiddenDelay)

        // Clean up the handler and callbacks when the Composable leaves the composition
        onDispose {
            // Removing the callback on disposal stops a stale toggle from firing after the value
            // changed or the composable left.
            handler.removeCallbacks(runnable)
        }
    }

    return state.value
}
