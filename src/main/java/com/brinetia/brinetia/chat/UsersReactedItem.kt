/*
 * Holds one reacting user's id, display name and avatar URL as an entry in a paginated list.
 */
package com.brinetia.brinetia.chat

import com.brinetia.common.model.interfaces.pagination.PaginatedItem

open class UsersReactedItem(
    val uid: String = "",
    val uname: String = "",
    val avatarUrl: String = ""
) : PaginatedItem
