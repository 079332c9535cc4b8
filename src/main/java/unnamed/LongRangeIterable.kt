/*
 * Iterable of Long whose iterator() throws NullPointerException and never returns an iterator.
 */
package unnamed

class LongRangeIterable : Iterable<Long>, MappedMarker {
    override fun iterator(): Iterator<Long> {
        kotlin.jvm.internal.Intrinsics.throwJavaNpe()
        throw NullPointerException()
    }
}
