package com.brinetia.brinetia.ledger

// The units/gems ledger screen is built by view.activity.ledger.UnitGemLedgerActivity (same
// layout, same "gems_page" extra); callers of this package reach it under its old name.
typealias UnitGemLedgerActivity = com.brinetia.brinetia.view.activity.ledger.UnitGemLedgerActivity
