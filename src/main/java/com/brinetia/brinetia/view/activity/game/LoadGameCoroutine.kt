/*
 * Stores a non-null loaded game on the details screen and its view model, then shows dialogs. The
 * game's package number is passed only when unlockNotifSource is "badge". A null game does
 * nothing.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.viewModel.viewModels.game.updateGame

internal fun loadGameCoroutine(game: Game?, details: GameDetails) {
    if (game != null) {
        details.game = game
        details.gameViewModel.updateGame(game)

        DialogManager.showDialogs(
            details,
            if (details.unlockNotifSource == "badge") game.packageNumber else ""
        )
    }
}
