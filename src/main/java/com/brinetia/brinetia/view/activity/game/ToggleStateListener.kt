/*
 * Handles a toggle on GameDetails. Any nonzero value turns the game list's toggleState on and zero
 * turns it off, and both refresh the list. Only on zero, and only if the activity has a game, does
 * it also check that game's badge and refresh it in the game view model.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.viewModel.viewModels.game.refreshGame

private class ToggleStateListener(
    private val activity: GameDetails,
) : (Int) -> Unit {
    override fun invoke(selected: Int) {
        if (selected != 0) {
            activity.gameListViewModel.toggleState = true
            activity.gameListViewModel.refresh()
        } else {
            activity.gameListViewModel.toggleState = false
            activity.gameListViewModel.refresh()
            activity.game?.let {
                BadgeManager.checkBadgeForGame(activity, it)
                val vm = activity.gameViewModel
                vm.refreshGame(activity, it)
            }
        }
    }
}
