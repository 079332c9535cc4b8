/*
 * Ledger row holding only a timestamp, tagged with type code 1.
 */
package com.brinetia.brinetia.ledger

class GemsLedgerDateItem(val ts: Long) : GemsLedgerItem(1)
