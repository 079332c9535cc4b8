/*
 * Sorts purchase items by ts in descending order, largest first.
 */
package unnamed

class ByScoreDescComparator<T> : Comparator<PurchaseItem> {
    override fun compare(
        o1: PurchaseItem,
        o2: PurchaseItem,
    ): Int = compareValues(o2.ts, o1.ts)
}
