/*
 * Wraps the item list as an index-to-value function that calls mixlistItemTitleSelector with both
 * the index and the item there.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import kotlinx.collections.immutable.ImmutableList

class ItemContentLambda(
    private val items: ImmutableList<Any>,
) : (Int) -> Any {
    private val contentLambda = ::mixlistItemTitleSelector

    override fun invoke(itemIndex: Int): Any = contentLambda(itemIndex, items[itemIndex])
}
