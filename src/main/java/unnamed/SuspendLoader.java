/*
 * Declares one load operation that takes a Kotlin coroutine Continuation and returns Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
    public abstract Object load(Continuation completionHandler);
}
