/*
 * Redraws the reward rate on the adapter's game header holder, if one is bound.
 */
package com.brinetia.brinetia.view.fragment.game

internal class RefreshViewHolder(private val fragment: GameDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.adapter.gameHolder?.showRewardRate(fragment.adapter.game)
    }
}
