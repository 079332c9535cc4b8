package unnamed

class UnsupportedIterable : IterableSource<Any?> {
    // Iteration is not supported.
    override fun iterator(): Iterator<Any?> {
        // Any attempt to iterate fails at once with NullPointerException.
        throw NullPointerException()
    }
}
