/*
 * Pushes an updated game into the view model, then rebuilds the recycler for it.
 */
package com.brinetia.brinetia.view.fragment.game

import com.brinetia.common.model.models.game.Game

internal class UpdateGame(private val fragment: GameDetailsFragment) : (Game) -> Unit {

    override fun invoke(updatedGame: Game) {
        fragment.gameViewModel.updateGame(updatedGame)
        fragment.setupRecycler(updatedGame)
    }
}
