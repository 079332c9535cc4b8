/*
 * Finds the MonotonicFrameClock in a coroutine context and runs a frame callback through it from
 * suspending code.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal fun CoroutineContext.monotonicClockOf(): MonotonicFrameClock = get(MonotonicFrameClock.Key)
    ?: throw IllegalStateException(
        "A MonotonicFrameClock is not available in this CoroutineContext. " +
                "Callers should supply an appropriate MonotonicFrameClock using withContext."
    )

/**
 * Throws IllegalStateException if the current context holds no clock.
 */
internal suspend fun <R> awaitFrame(onFrame: (Long) -> R): R =
    coroutineContext.monotonicClockOf().withFrame(onFrame)
