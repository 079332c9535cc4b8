/*
 * Re-resolves the current game through GameManager by package name and applies the result, unless
 * it is a SpecialGame. A null game is looked up by an empty name.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.model.singleton.game.GameManager
import unnamed.SpecialGame

internal class SetGameAction(private val details: GameDetails) : () -> Unit {

    override fun invoke() {
        val selectedGame = details.game
        if (selectedGame !is SpecialGame) {
            val pid = selectedGame?.packageName
            val newSelectedGame = GameManager.instance.findGame(pid ?: "")
            details.applyGame(newSelectedGame)
        }
    }
}
