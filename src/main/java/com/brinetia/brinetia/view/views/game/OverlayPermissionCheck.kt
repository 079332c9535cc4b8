package com.brinetia.brinetia.view.views.game

import android.content.Context
import android.provider.Settings
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity

/**
 * Opens the [game] through the [button] once drawing over other apps is allowed.
 *
 * @property context The Android Context used to query the overlay permission.
 * @property button The button that opens the game.
 * @property game The game to open.
 */
internal class OverlayPermissionCheck(
    private val context: Context,
    private val button: GameDetailsButton,
    private val game: Game
) : () -> Unit {

    /**
     * Checks [Settings.canDrawOverlays] and [OverlayActivity.hasOverlayAccess]; when both pass,
     * the game is opened.
     */
    override fun invoke() {

        // Both checks must pass. If either fails nothing happens, so opening the game later needs
        // another invoke.
        if (Settings.canDrawOverlays(context) && OverlayActivity.hasOverlayAccess())
        {
            button.openGame(context, game)
        }
    }
}
