/*
 * Sorts SortableEntry items by sortKey, largest first, by swapping compareValues arguments.
 */
package unnamed

internal class DescendingComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as SortableEntry).sortKey, (o1 as SortableEntry).sortKey)
    }
}
