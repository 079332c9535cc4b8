/*
 * Cancellation exception whose fillInStackTrace stores an empty trace instead of capturing the
 * call stack.
 */
package unnamed

import java.util.concurrent.CancellationException

class ScopedFlowCancellationException : CancellationException("Child of the scoped flow was cancelled") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
