/*
 * Runs a resumed coroutine continuation as a scheduler task. run takes the pending state from the
 * subclass, decides between cancellation, failure and success, and resumes the delegate's
 * continuation with the result. The continuation's thread context is installed around the resume
 * and restored afterwards. taskContext.afterTask is called once per run, whether or not resuming
 * threw. Any throwable from resuming or from afterTask is wrapped and reported through
 * handleFatalException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlin.coroutines.resumeWithException

internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int,
) : Task(0L, kotlinx.coroutines.scheduling.NonBlockingContext) {
    /**
     * Subclasses return the pending result here; run calls it once per run.
     */
    protected abstract fun takeState(): Any?

    public open fun cancelCompletedResult(takenState: Any?, cause: CancellationException) {}

    /**
     * The cast is unchecked, so a value of the wrong type fails only where the continuation uses
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Only a CompletedExceptionally counts as failure; any other state, null included, yields null
     * and is treated as success.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    public abstract fun delegate(): Continuation<T>

    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        val taskContext = this.taskContext
        try {
            // If the delegate is not a DelegatedContinuation, the ClassCastException reaches the
            // outer catch and is reported as fatal.
            val delegate = delegate() as DelegatedContinuation<T>
            val continuation = delegate.continuation
            val contextElement = delegate.contextElement
            val context = continuation.context
            val oldValue = kotlinx.coroutines.internal.updateThreadContext(context, contextElement)
            // An undispatched completion is looked up only when updateThreadContext actually
            // installed something.
            val undispatchedCompletion =
                if (oldValue !== kotlinx.coroutines.internal.NO_THREAD_ELEMENTS) {
                    continuation.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Resume modes 1 and 2 check the job for cancellation first.
                val job =
                    if (exception == null && (resumeMode == 1 || resumeMode == 2)) {
                        jobContext[JobHandle.Key]
                    } else {
                        null
                    }
                // A cancelled job overrides a successful state: the state goes to
                // cancelCompletedResult, and the continuation receives the job's cancellation
                // exception instead.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelCompletedResult(state, cause)
                    continuation.resumeWithException(cause)
                } else if (exception != null) {
                    continuation.resumeWithException(exception)
                } else {
                    continuation.resume(getSuccessfulResult(state))
                }
            } finally {
                // The old context is restored unless an undispatched completion exists and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    kotlinx.coroutines.internal.restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // afterTask still runs when resuming threw; its own failure is attached to the first
            // exception.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(e, result.exceptionOrNull())
            return
        }
        // On the normal path handleFatalException returns at once unless afterTask threw.
        val result = runCatching { taskContext.afterTask() }
        handleFatalException(null, result.exceptionOrNull())
    }

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // If both are null, nothing failed. If both are set, the afterTask failure is added as
        // suppressed to the first and the first becomes the cause. If only one is set, that one is
        // the cause.
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException!!
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause)
        // The error goes to the exception handling of the delegate's context.
        handleCoroutineException(delegate().context, reason)
    }
}
