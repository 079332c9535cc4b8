/*
 * Wraps the item list as an index-to-value function that passes the item at each index through
 * mixlistItemTitleGetter.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import kotlinx.collections.immutable.ImmutableList

class ItemAtIndexLambda(private val items: ImmutableList<Any>) : (Int) -> Any {
    private val mapper = ::mixlistItemTitleGetter

    override fun invoke(itemIndex: Int): Any = mapper(items[itemIndex])
}
