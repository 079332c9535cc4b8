package com.brinetia.brinetia.view.activity.game

/**
 * Callback that reloads the given picker activity.
 */
internal class GamePickerReloadAction(private val activity: GamePickerActivity) : () -> Unit {

    override fun invoke() {
        activity.reload()
    }
}
