/*
 * A base iterator over a shared element array, with subclasses supplying next; hasNext compares
 * index against size.
 */
package unnamed

internal abstract class ReadOnlyArrayIterator<K, V, T> : Iterator<T> {
    @JvmField
    var size: Int = 0

    @JvmField
    var index: Int = 0

    @JvmField
    var elements: Array<Any?> = ArrayNode.EMPTY.buffer

    override fun hasNext(): Boolean = index < size
}
