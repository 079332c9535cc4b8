/*
 * Abstract receiver type marked RestrictsSuspension, which limits suspend calls on it to its own
 * members and extensions.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.RestrictsSuspension
import kotlin.coroutines.intrinsics.CoroutineSingletons

@RestrictsSuspension
abstract class SuspendRestricted<T, R> {

    abstract fun runSuspended(continuation: Continuation<*>): CoroutineSingletons

}
