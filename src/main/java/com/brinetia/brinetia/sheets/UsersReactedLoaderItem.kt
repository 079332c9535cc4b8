package com.brinetia.brinetia.sheets

import com.brinetia.brinetia.chat.UsersReactedItem

/**
 * Implement a loader for the
 * users reacted pagination
 * page
 */

class UsersReactedLoaderItem() : UsersReactedItem() {
    /**
     * Marks this item as the pagination loading row.
     */
    override val isLoader: Boolean get() {
        return true
    }
}
