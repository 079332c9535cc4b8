/*
 * The closing row of the gems ledger list, with type 2.
 */
package com.brinetia.brinetia.recycler.adapter.ledger

class GemsLedgerFinalItem : GemsLedgerItem(2)
