package unnamed

/**
 * Any loop or extension that walks this sequence throws NullPointerException.
 */
class ShortSequence : ShortIterable<Short> {
    // Iterating is not supported and always fails
    override fun iterator(): Iterator<Short> = throw NullPointerException()
}
