package unnamed

import kotlinx.coroutines.CancellableContinuationImpl

class ContinuationResumer(val continuation: CancellableContinuationImpl<*>) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        // Computed once so the postponed path and the direct cancel see the same cause.
        val cancellationCause = continuation.getContinuationCancellationCause(job)
        // A reusable continuation first tries to hand the cancellation over to its dispatcher.
        if (!continuation.isReusable() ||
            !(continuation.delegate as ReusableContinuation).postponeCancellation(cancellationCause)
        ) {
            continuation.cancel(cancellationCause)
            // A reusable continuation keeps its parent link; others detach after cancelling.
            if (!continuation.isReusable()) {
                continuation.detachChild()
            }
        }
    }
}
