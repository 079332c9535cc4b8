package com.brinetia.brinetia.view.sheet.game

import unnamed.HolderRefresher

private class RefreshViewHolderAction(
    private val sheet: GameDetailsBottomSheet
) : () -> Unit {
    override fun invoke() {
        // Without an adapter or game holder there is nothing to refresh.
        val holder = sheet.adapter?.gameHolder ?: return
        HolderRefresher.refresh(holder, holder.game)
    }
}
