package com.brinetia.brinetia.view.activity.game

/**
 * Callback that refreshes the continue button of the given activity after a pick changes.
 */
internal class GamePickerRefreshAction(private val activity: GamePickerActivity) : () -> Unit {

    override fun invoke() {
        activity.updateButtonState()
    }
}
