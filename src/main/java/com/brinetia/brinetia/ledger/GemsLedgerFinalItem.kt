/*
 * Ledger row carrying no data of its own, tagged with type code 2.
 */
package com.brinetia.brinetia.ledger

class GemsLedgerFinalItem() : GemsLedgerItem(2)
