package unnamed

import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerItem

/**
 * The loader row that the loyalty history list shows at its end while the next page loads
 * (HistoryLoadAction adds it, removeLoader takes it out again).
 */
class LoadingItem : GemsLedgerItem(0) {
    override val isLoader: Boolean
        get() = true
}
