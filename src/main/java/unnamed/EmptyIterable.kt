package unnamed

import kotlin.jvm.internal.h

/**
 * Iterating always throws, so callers must never call iterator.
 */
class EmptyIterable : Iterable<Any> {
    override fun iterator(): Iterator<Any> {
        h.a(null)
        throw NullPointerException()
    }
}
