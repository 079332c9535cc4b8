/*
 * Base class for gem ledger rows, storing the integer type code that each subclass passes in.
 */
package com.brinetia.brinetia.ledger

import com.brinetia.brinetia.pagination.PaginatedItem

open class GemsLedgerItem(type: Int) : PaginatedItem() {
    val type: Int = type

}
