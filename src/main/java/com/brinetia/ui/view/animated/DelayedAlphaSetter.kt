/*
 * Waits delayMillis inside the coroutine that runs it, then sets the shared alpha state to 1, so
 * anything animating toward that state starts moving.
 */
package com.brinetia.ui.view.animated

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedAlphaSetter(
    private val delayMillis: Long,
    private val alpha: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        alpha.floatValue = 1f
    }
}
