package com.brinetia.brinetia.view.activity.game

/**
 * Callback that reloads the given picker activity on retry.
 */
internal class GamePickerRetryAction(private val activity: GamePickerActivity) : () -> Unit {

    override fun invoke() {
        activity.reload()
    }
}
