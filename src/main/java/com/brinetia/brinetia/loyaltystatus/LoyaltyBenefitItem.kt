/*
 * Base paginated list item that carries a view type number for loyalty benefit rows.
 */
package com.brinetia.brinetia.loyaltystatus

import com.brinetia.common.model.interfaces.pagination.PaginatedItem

open class LoyaltyBenefitItem(val type: Int): PaginatedItem
