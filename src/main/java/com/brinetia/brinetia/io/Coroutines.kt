/*
 * Suspends until the block resumes the given continuation and returns its value, or returns null
 * if the timeout in milliseconds elapses first.
 */
package com.brinetia.brinetia.io

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

suspend inline fun <T: Any> suspendWithTimeout(timeout: Long, crossinline block: (CancellableContinuation<T>) -> Unit): T? = withTimeoutOrNull(timeout) {
    suspendCancellableCoroutine<T> { cont ->
        block(cont)
    }
}
