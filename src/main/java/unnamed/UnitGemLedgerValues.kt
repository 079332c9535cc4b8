package unnamed

import android.content.Context

/**
 * The balances a unit or gem ledger dialog shows, with the context that resolves its strings.
 * isGems picks which pair of amounts the dialog reads.
 */
class UnitGemLedgerValues(
    val context: Context,
    val gemCurrent: Int,
    val unitCurrent: Int,
    val gemEarned: Int,
    val unitEarned: Int,
    val isGems: Boolean
)
