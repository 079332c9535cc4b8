/*
 * Base paginated list item. The subclasses here pass type codes 1, 2 or 3.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

import com.brinetia.common.model.interfaces.pagination.PaginatedItem

open class GxpHistoryItem(
    val type: Int
): PaginatedItem {
}
