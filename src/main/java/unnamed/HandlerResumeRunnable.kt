/*
 * When a handler runs it, this Runnable resumes the stored continuation with Unit, undispatched on
 * the given handler context, so it avoids a second dispatch.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.HandlerContext

class HandlerResumeRunnable(
    continuation: CancellableContinuationImpl<Unit>,
    handlerContext: HandlerContext,
) : Runnable {

    @JvmField val continuation: ResumableContinuation<Unit> = continuation
    @JvmField val handlerContext: HandlerContext = handlerContext

    override fun run() {
        continuation.resumeUndispatched(handlerContext, Unit)
    }
}
