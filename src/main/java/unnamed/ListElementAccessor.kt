/*
 * Function object over an immutable list that takes an index, reads the element at that index, and
 * returns null.
 */
package unnamed

class ListElementAccessor(items: kotlinx.collections.immutable.ImmutableList<Any?>) : (Int) -> Any? {
    private val items: List<Any?> = items

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
