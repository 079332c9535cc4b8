package com.brinetia.brinetia.model.singleton.ledger

import unnamed.LedgerItem

// Matches the entries that should not be displayed.
internal object DisplayableEntryFilter : Function1<LedgerItem, Boolean> {
    /**
     * Returns true for entries to drop, so it can be passed straight to removeAll; the name reads
     * the opposite way.
     */
    override fun invoke(entry: LedgerItem): Boolean {
        return !entry.isDisplayable()
    }
}
