/*
 * Click handler that asks the owner's gameState to show info for the captured game, using the
 * clicked view's context.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.common.model.models.game.Game

internal class GameInfoClickLambda(private val game: Game, private val owner: GameCardViewHolder) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.gameState.showGameInfo(it.context, game)
    }
}
