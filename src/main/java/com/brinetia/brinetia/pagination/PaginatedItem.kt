/*
 * Base list item; subclasses override isLoader to mark the loading placeholder row.
 */
package com.brinetia.brinetia.pagination

import com.brinetia.brinetia.BrinetiaModel

abstract class PaginatedItem: BrinetiaModel() {

    open fun isLoader(): Boolean = false

}
