package unnamed

object IndexChecks {
    val lock = Any()

    /**
     * Throws a IndexOutOfBoundsException if the specified [index] is not in the range [0, [size]).
     *
     * @param index The position based index to check its validity.
     * @param size The actual size of the collection/buffer that is indexed.
     * @throws IndexOutOfBoundsException If an [index] was out of range
     */
    fun checkIndex(index: Int, size: Int) {
        // Upper bound is exclusive: for size 3, indices 0 to 2 pass and 3 throws; size 0 rejects
        // all.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
        }
    }
}
