package com.brinetia.brinetia.view.activity.game

import com.brinetia.common.model.models.game.Game
import unnamed.DialogHelper

/**
 * A null game leaves the screen unchanged and shows no dialogs.
 */
internal fun loadGameCoroutine(game: Game?, details: GameDetails) {
    if (game != null) {
        details.game = game
        details.gameViewModel.updateGame(game)

        DialogHelper.showPostLoginDialogs(
            details,
            if (details.source == "badge") game.packageName else ""
        )
    }
}
