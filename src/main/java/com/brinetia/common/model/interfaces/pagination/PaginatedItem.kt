package com.brinetia.common.model.interfaces.pagination

/**
 * Being a BrinetiaModel, every item must also be Serializable.
 */
interface PaginatedItem : BrinetiaModel {
    /**
     * Whether this item is a loader; `false` unless overridden
     */
    val isLoader: Boolean
        get() = false
}
