/*
 * ThrowableRaiser that never returns normally: raise rethrows the throwable it receives,
 * unchanged.
 */
package unnamed

import kotlin.Throwable

class RethrowingRaiser<out T> : ThrowableRaiser<T> {
    override fun raise(throwable: Throwable): T = throw throwable
}
