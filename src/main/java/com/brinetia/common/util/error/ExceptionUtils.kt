/*
 * Encodes a throwable's stack trace as unwrapped Base64, and retries a suspending block with
 * exponentially growing, capped delays.
 */
package com.brinetia.common.util.error

import android.util.Base64
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.extension.secondsInMillis
import kotlinx.coroutines.delay

object ExceptionUtils {
    fun getBase64StackTrace(e: Throwable): String =
        e.stackTraceToString().toByteArray().let {
            Base64.encodeToString(it, Base64.NO_WRAP)
        }

    suspend fun <T> retryThrowable(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = secondsInMillis(1),// 1 second
        maxDelay: Long = minutesInMillis(1),  // 1 minute
        factor: Double = 2.0,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // Makes times - 1 caught attempts, none when times is 1 or less, before the final one.
        repeat(times - 1) {
            try {
                return block()
            } catch (e: Throwable) {
                // ignored; the block is retried after the delay
            }
            delay(currentDelay)
            // The defaults give waits of 1, 2, 4, 8, 16 and 32 s, then 60 s each.
            currentDelay =
                (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // This attempt is unguarded, so its exception reaches the caller.
        return block() // last attempt
    }
}
