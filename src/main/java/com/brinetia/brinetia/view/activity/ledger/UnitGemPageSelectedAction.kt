package com.brinetia.brinetia.view.activity.ledger

internal class UnitGemPageSelectedAction

// Creates a new gem page selected action
constructor(private val activity: UnitGemLedgerActivity) : (Int) -> Unit {

    // Every page selection refreshes the header. The icons change only if the page differs from
    // the activity's currentPage.
    override fun invoke(page: Int) {
        this.activity.updateHeader(page)
    }
}
