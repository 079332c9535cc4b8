/*
 * Model base whose isLoader, false by default, marks loader placeholder rows.
 */
package com.brinetia.shared.pagination

import com.brinetia.shared.BrinetiaModel

abstract class PaginatedItem : BrinetiaModel() {
    open val isLoader: Boolean
        get(){
            return false
        }
}
