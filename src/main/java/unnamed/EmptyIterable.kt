/*
 * Iterable of Any declaring only the iterator method that Kotlin's Iterable interface requires.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

class EmptyIterable : Iterable<Any> {
    override fun iterator(): Iterator<Any> {
        Intrinsics.checkNotNull(null)
        throw NullPointerException()
    }
}
