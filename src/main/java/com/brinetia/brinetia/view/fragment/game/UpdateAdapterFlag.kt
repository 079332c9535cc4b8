/*
 * Sets the adapter's expanded flag, then rebuilds its items so the change shows.
 */
package com.brinetia.brinetia.view.fragment.game

internal class UpdateAdapterFlag(private val fragment: GameDetailsFragment) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        fragment.adapter.apply {
            expanded = flag
            updateItems()
        }
    }
}
