package unnamed

import kotlin.Throwable as RaisedException

class RethrowingRaiser<out T> : ThrowableRaiser<T> {
    /**
     * Never returns; the given exception is always thrown.
     */
    override fun raise(throwable: RaisedException): T = throw throwable
}
