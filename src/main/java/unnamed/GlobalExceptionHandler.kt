/*
 * Supplies a context element registered under the CoroutineExceptionHandler key whose handler
 * throws NullPointerException for every exception it receives, so an uncaught coroutine failure
 * raises a new exception.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A [CoroutineExceptionHandler] element whose handling always throws. */
class GlobalExceptionHandler protected constructor() : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            throw NullPointerException()
        }
    }
