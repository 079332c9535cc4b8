/*
 * Opens the ledger dialog on a click, passing the activity's current credits, gems and unit
 * totals, and whether the gems page (page 1) is showing.
 */
package com.brinetia.brinetia.view.activity.ledger

import android.view.View
import com.brinetia.brinetia.view.dialog.ledger.UnitGemLedgerDialog

internal class UnitGemInfoClickAction

// Creates a new ledger info click action
constructor(private val activity: UnitGemLedgerActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        UnitGemLedgerDialog(this.activity, this.activity.credits, this.activity.gems, this.activity.totalUnits, this.activity.currentUnits, this.activity.currentPage == 1).show()
    }
}
