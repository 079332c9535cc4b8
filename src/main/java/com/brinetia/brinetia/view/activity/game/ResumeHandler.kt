package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.model.singleton.game.GameManager

/**
 * Runs when GameDetails resumes: the shown game is reloaded as GameManager now holds it, so time
 * played and badges earned while away show up.
 */
internal class ResumeHandler(private val details: GameDetails) : () -> Unit {
    override fun invoke() {
        // A game GameManager no longer knows leaves the screen as it is.
        GameManager.getGame(details.game?.packageNumber ?: "")?.let { details.refreshGame(it) }
    }
}
