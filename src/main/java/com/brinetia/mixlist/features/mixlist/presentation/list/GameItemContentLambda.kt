/*
 * Wraps the items as a function of index alone, passing each index and its item to
 * ItemTitleSelector.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import kotlinx.collections.immutable.ImmutableList
import unnamed.GameItem

internal class GameItemContentLambda(private val items: ImmutableList<GameItem>) : (Int) -> Any {
    private val itemBuilder = ItemTitleSelector

    override fun invoke(index: Int): Any {
        // An index outside the list throws, following the List contract.
        return itemBuilder.invoke(index, items[index])
    }
}
