package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * An element of [CoroutineContext] that handles exceptions thrown in that context.
 */
public interface CoroutineErrorHandler : CoroutineContext.Element {
    /**
     * Key for [CoroutineErrorHandler] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineErrorHandler>

    /**
     * Handles [exception] that occurred in [context].
     */
    public fun handleException(context: CoroutineContext, exception: Throwable)
}
