/*
 * Base for gems ledger rows; each one carries its integer view type and is a PaginatedItem.
 */
package com.brinetia.brinetia.recycler.adapter.ledger

import com.brinetia.common.model.interfaces.pagination.PaginatedItem

open class GemsLedgerItem(val type: Int) : PaginatedItem
