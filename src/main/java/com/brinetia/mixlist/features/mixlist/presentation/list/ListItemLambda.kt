package com.brinetia.mixlist.features.mixlist.presentation.list

import kotlinx.collections.immutable.ImmutableList

/**
 * Key lambda that looks up the item at the given index and hands both to [ItemKeyLambda].
 */
internal class ListItemLambda(
    private val items: ImmutableList<Any>
) : (Int) -> Any {
    /**
     * ItemKeyLambda is kept in a field so each invoke reuses it.
     */
    private val block = ItemKeyLambda.INSTANCE
    /**
     * The index must be within items, or the lookup throws.
     */
    override fun invoke(index: Int): Any = block.invoke(index, items[index])
}
