/*
 * Redraws the reward rate on the sheet's game holder, and does nothing when the adapter or holder
 * is missing.
 */
package com.brinetia.brinetia.view.sheet.game

internal class RefreshViewHolderAction(
    private val sheet: GameDetailsBottomSheet
) : () -> Unit {
    override fun invoke() {
        val adapter = sheet.adapter ?: return
        adapter.gameHolder?.showRewardRate(adapter.game)
    }
}
