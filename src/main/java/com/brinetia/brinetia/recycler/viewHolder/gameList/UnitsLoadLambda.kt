/*
 * Deferred action that makes the owning holder show the resume countdown for the captured game.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import com.brinetia.common.model.models.game.Game

internal class UnitsLoadLambda(private val game: Game, private val owner: GameCardViewHolder) : () -> Unit {
    override fun invoke() {
        owner.showResumeCountdown(game)
    }
}
