/*
 * Orders ledger items by height, largest first, by comparing b's height to a's.
 */
package unnamed

import java.util.Comparator

class ByHeightDescending<T> : Comparator<LedgerItem> {
    override fun compare(a: LedgerItem, b: LedgerItem): Int {
        return compareValues(b.height(), a.height())
    }
}
