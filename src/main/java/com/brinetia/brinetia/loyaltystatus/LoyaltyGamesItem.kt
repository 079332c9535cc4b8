/*
 * Base for loyalty games rows: a paginated item with an integer type.
 */
package com.brinetia.brinetia.loyaltystatus

import com.brinetia.common.model.interfaces.pagination.PaginatedItem

open class LoyaltyGamesItem(val type: Int) : PaginatedItem
