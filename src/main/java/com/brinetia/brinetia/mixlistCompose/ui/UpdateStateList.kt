/*
 * Writes list into the shared skeleton state at index only when its contents differ.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import com.brinetia.brinetia.view.views.game.GamesView

internal fun updateStateList(index: Int, list: List<GamesView.GameListItem>) {
    val state = MixlistViewModel.skeletonItems[index]
    // A null value, a missing element or a size mismatch triggers the write; [a,b] against [b,a]
    // keeps the old value.
    if ((state.value?.containsAll(list) != true || (state.value?.size != list.size)))
        state.value = list
}
