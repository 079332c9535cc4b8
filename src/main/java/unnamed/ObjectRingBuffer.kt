package unnamed

/**
 * Starts with room for 16 elements; head and tail both start at index 0.
 */
open class ObjectRingBuffer<T> {
    /**
     * Underlying storage for the ring buffer.
     */
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(16)

    /**
     * Index of the front of the ring buffer.
     */
    @JvmField
    var head: Int = 0

    /**
     * Index of the back of the ring buffer.
     */
    @JvmField
    var tail: Int = 0
}
