/*
 * Picks the install dialog's message and positive-button text from string resources, using the
 * achievements variants when the game has achievements enabled.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import androidx.lifecycle.ViewModel
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.insertStrings

class InstallDialogViewModel : ViewModel() {
    fun getMessage(context: Context, game: Game) = when(game.achievementsEnabled) {
        // The game title fills both inserted values of the achievements message.
        true -> context.insertStrings(R.string.install_dialog_message_achievements, game.title, game.title)
        else -> context.getString(R.string.install_dialog_message)
    }

    fun getPositiveText(context: Context, game: Game) = when(game.achievementsEnabled) {
        true -> context.getString(R.string.install_dialog_positive_2)
        else -> context.getString(R.string.install_dialog_positive)
    }
}
