/*
 * Runs a suspending block, retrying after failures with exponentially growing, capped delays.
 */
package com.brinetia.common.util.error

import kotlinx.coroutines.delay

internal suspend fun <T> retryWithBackoff(
    maxRetries: Int,
    initDelay: Long,
    maxDelay: Long,
    exp: Double,
    block: suspend () -> T
): T {
    var currentDelay = initDelay
    var attempt = 0;
    // With maxRetries 3 the block runs up to 4 times. With initDelay 100, exp 2 and maxDelay 300,
    // the waits are 100, 200 and 300.
    while (attempt < maxRetries) {
        try {
            return block()
        } catch (e: Throwable) {
            // Wait before retrying
            delay(currentDelay)
            // Exponential backoff, capped at maxDelay
            currentDelay = (currentDelay * exp).toLong().coerceAtMost(maxDelay)
            attempt++
        }
    }
    return block() // final attempt without catching
}
