/*
 * Chooses how a suspending block is started against a completion continuation, with two invoke
 * operators that mirror each other case for case: one for a plain block and one for a block with a
 * receiver. DEFAULT hands off to the cancellable start helpers. ATOMIC creates the coroutine and
 * resumes it through its interceptor. UNDISPATCHED runs the block directly on the calling thread.
 * LAZY starts nothing. The file-level suppression lets the code reach coroutine library internals
 * for thread-context handling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

public enum class CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    @InternalApi
    public val isLazy: Boolean get() = this === CoroutineStart.LAZY

    @InternalApi
    @Suppress("UNCHECKED_CAST")
    public operator fun <T> invoke(block: suspend () -> T, completion: Continuation<T>) {
        when (this) {
            CoroutineStart.DEFAULT -> block.startCancellable(completion)
            // Resuming with Unit starts the body, and intercepted() routes it through the
            // context's interceptor without the cancellable helper that DEFAULT uses.
            CoroutineStart.ATOMIC -> block.createCoroutineUnintercepted(completion).intercepted().resumeWith(Result.success(Unit))
            CoroutineStart.UNDISPATCHED -> {
                // Runs the block at once in the current thread with the completion's context installed
                val value = try {
                    val context = completion.context
                    val oldState = updateThreadContext(context, null)
                    try {
                        (block as (Continuation<T>) -> Any?).invoke(completion)
                    } finally {
                        // Restoring in finally keeps the completion's context from staying on this
                        // thread when the block throws.
                        restoreThreadContext(context, oldState)
                    }
                } catch (e: Throwable) {
                    // A throw before the first suspension reaches the completion as a failure, and
                    // the return skips the success path.
                    completion.resumeWith(Result.failure(e))
                    return
                }
                // A block that suspended returns COROUTINE_SUSPENDED and resumes the completion
                // itself later; any other value is its finished result and is delivered here.
                if (value !== COROUTINE_SUSPENDED) {
                    completion.resumeWith(Result.success(value as T))
                }
            }
            // Nothing is started here, and the completion is not resumed.
            CoroutineStart.LAZY -> Unit
        }
    }

    @InternalApi
    @Suppress("UNCHECKED_CAST")
    public operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        when (this) {
            CoroutineStart.DEFAULT -> block.startCancellableWithReceiver(receiver, completion, null)
            CoroutineStart.ATOMIC -> block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
            CoroutineStart.UNDISPATCHED -> {
                // Runs the block at once in the current thread with the completion's context installed
                val value = try {
                    val context = completion.context
                    val oldState = updateThreadContext(context, null)
                    try {
                        (block as (R, Continuation<T>) -> Any?).invoke(receiver, completion)
                    } finally {
                        restoreThreadContext(context, oldState)
                    }
                } catch (e: Throwable) {
                    completion.resumeWith(Result.failure(e))
                    return
                }
                if (value !== COROUTINE_SUSPENDED) {
                    completion.resumeWith(Result.success(value as T))
                }
            }
            CoroutineStart.LAZY -> Unit
        }
    }
}
