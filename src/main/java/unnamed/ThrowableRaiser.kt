/*
 * Turns a throwable into a value of type T; implementations may throw instead of returning.
 */
package unnamed

import kotlin.Throwable

interface ThrowableRaiser<out T> {
    fun raise(throwable: Throwable): T
}
