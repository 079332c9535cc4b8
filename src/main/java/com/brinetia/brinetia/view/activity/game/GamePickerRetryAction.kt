package com.brinetia.brinetia.view.activity.game

/**
 * Callback that skips the picker of the given activity.
 */
internal class GamePickerRetryAction(private val activity: GamePickerActivity) : () -> Unit {

    override fun invoke() {
        GamePickerActivity.skipPicker(activity)
    }
}
