package com.brinetia.brinetia.view.activity.game

/**
 * Callback that refreshes the picker list of the given activity.
 */
internal class GamePickerUpdateAction(private val activity: GamePickerActivity) : () -> Unit {

    override fun invoke() {
        GamePickerActivity.refreshPickerList(activity)
    }
}
