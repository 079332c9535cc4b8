/*
 * Turns a position into ItemTypeLambda.INSTANCE's result for that index and its game item.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import kotlinx.collections.immutable.ImmutableList
import unnamed.GameItem

internal class GameItemFactoryLambda(private val items: ImmutableList<GameItem>) : (Int) -> Any {
    private val itemBuilder = ItemTypeLambda.INSTANCE
    override fun invoke(index: Int): Any {
        // The index must lie within items, or the lookup throws.
        return itemBuilder.invoke(index, items[index])
    }
}
