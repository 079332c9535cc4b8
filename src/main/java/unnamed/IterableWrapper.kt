/*
 * Adapts any Iterable to ShortIterable by returning its own iterator.
 */
package unnamed

internal class IterableWrapper(
    private val items: Iterable<*>,
) : ShortIterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return items.iterator()
    }
}
