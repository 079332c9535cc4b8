/*
 * Iterator base that has more elements while index is below size and rejects remove with
 * UnsupportedOperationException; subclasses must supply next.
 */
package unnamed

abstract class ReadOnlyArrayIterator2<K, V, T>(
) : MutableIterator<T>, g79 {
    var index = 0
    var size = 0
    var elements = i3j.a.a_7

    override fun hasNext(): Boolean {
        return index < size
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

}
