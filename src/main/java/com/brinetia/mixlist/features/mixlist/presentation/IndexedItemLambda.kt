package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.collections.immutable.ImmutableList

// Maps an index to the selector's result for that index and its item
class IndexedItemLambda(private val items: ImmutableList<Any?>) : (Int) -> Any? {

    /**
     * Fixed to ItemIdSelector, so every index maps to that selector's result.
     */
    private val itemContent: (Int, Any?) -> Any? = ItemIdSelector()

    /**
     * Throws if the index is outside the list.
     */
    override fun invoke(index: Int): Any? = itemContent.invoke(index, items[index])
}
