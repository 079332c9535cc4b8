/*
 * Base paginated loyalty units item tagged with an integer type code.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import com.brinetia.common.model.interfaces.pagination.PaginatedItem

open class LoyaltyUnitsItem(val type: Int) : PaginatedItem
