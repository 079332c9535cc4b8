/*
 * Ignores the event payload and, on each call, reloads the game for the view model's current
 * selectedPackage in a coroutine, publishing it to selectedGame.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import androidx.lifecycle.viewModelScope
import com.brinetia.common.model.models.game.GameToUpdateMixlist
import kotlinx.coroutines.launch

internal class UpdateMixlistObserver(
    private val viewModel: MixlistViewModel
) : (GameToUpdateMixlist) -> Unit {
    override fun invoke(p1: GameToUpdateMixlist) {
        viewModel.viewModelScope.launch {
            viewModel.selectedGame.value = viewModel.gamesSource.gameDao.getItemAsync(viewModel.selectedPackage)
        }
    }
}
