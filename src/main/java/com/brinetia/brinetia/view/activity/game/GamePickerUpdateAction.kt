package com.brinetia.brinetia.view.activity.game

/**
 * Callback that refreshes the continue button of the given activity after a pick changes.
 */
internal class GamePickerUpdateAction(private val activity: GamePickerActivity) : () -> Unit {

    override fun invoke() {
        activity.updateButtonState()
    }
}
