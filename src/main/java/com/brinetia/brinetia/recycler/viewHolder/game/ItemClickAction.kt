/*
 * Forwards the item captured at construction to presenter.onItemClick, ignoring the GameItem
 * passed to invoke.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import unnamed.GameItem

internal class ItemClickAction(
    private val presenter: ItemPresenter,
    private val item: GameItem
) : (GameItem) -> Unit {
    override fun invoke(it: GameItem) {
        presenter.onItemClick(item)
    }
}
