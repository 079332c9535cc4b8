package com.brinetia.brinetia.view.views.game

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.util.security.TamperCheck
import unnamed.InstallGate
import androidx.datastore.preferences.core.Preferences

/**
 * Click action of the install banner.
 *
 * Runs [onClick], then, unless [InstallGate] holds it back, opens the [game] through the
 * [button], stores that the install banner was shown and runs the [TamperCheck].
 *
 * @property onClick An optional callback run first on every click.
 * @property button The [GameDetailsButton] that opens the game.
 * @property game The [Game] shown in the banner.
 */
internal class InstallBannerClickListener(
    private val onClick: (() -> Unit)?,
    private val button: GameDetailsButton,
    private val game: Game
) : (View) -> Unit
{
    /**
     * @param view The view that was clicked.
     */
    override fun invoke(view: View) {

        // Runs on every click, even when InstallGate holds the rest back.
        onClick?.invoke()
        val hostContext = button.hostContext
        val priority = game.isPriority()
        // When the gate limits the click, the game stays closed, the banner flag is unchanged and
        // no tamper check runs.
        if (!InstallGate.isLimited(System.currentTimeMillis(), hostContext, priority)) {
            button.openGame(button.context, game)
            // The flag is stored only after openGame is called.
            Preferences.putBoolean("INSTALL_BANNER_SHOWN", true)
            TamperCheck.runCheck(button.context)
        }
    }
}
