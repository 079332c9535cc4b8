package unnamed

import kotlin.Throwable as RaisedException

/**
 * Returning T lets a raise call stand where a value is expected.
 */
interface ThrowableRaiser<out T> {
    fun raise(throwable: RaisedException): T
}
