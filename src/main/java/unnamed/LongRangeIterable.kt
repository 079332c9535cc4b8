package unnamed

class LongRangeIterable : Iterable<Long>, MappedMarker {
    override fun iterator(): Iterator<Long> {
        kotlin.jvm.internal.i.e()
        throw NullPointerException()
    }
}
