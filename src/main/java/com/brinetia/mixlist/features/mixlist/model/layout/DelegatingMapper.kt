/*
 * Forwards each IdItem to a wrapped function and returns its result unchanged, null included.
 */
package com.brinetia.mixlist.features.mixlist.model.layout

import unnamed.IdItem

internal class DelegatingMapper(private val delegate: (IdItem) -> Any?) : (IdItem) -> Any? {
    override fun invoke(idItem: IdItem): Any? = delegate(idItem)
}
