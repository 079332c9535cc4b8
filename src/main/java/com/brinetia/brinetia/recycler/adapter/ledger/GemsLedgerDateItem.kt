/*
 * A date header row of type 1 that carries one timestamp.
 */
package com.brinetia.brinetia.recycler.adapter.ledger

class GemsLedgerDateItem(val ts: Long) : GemsLedgerItem(1)
