/*
 * Effect block that waits 3000 ms and then copies counter[0] into the state; if the effect is
 * cancelled first, the copy never happens.
 */
package com.brinetia.ui.extension

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ResetAfterDelayEffect(
    private val stateHolder: MutableState<Long>,
    private val counter: Array<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(
            timeMillis = 3000
        )
        stateHolder.value = counter[0]
    }
}
