package com.brinetia.brinetia.view.views.game

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.util.security.TamperCheck
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.util.storage.PrefUtils

/**
 * Click action of the install banner.
 *
 * Runs [onClick], then, unless [DialogManager] holds it back, opens the [game] through the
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

        // Runs on every click, even when DialogManager holds the rest back.
        onClick?.invoke()
        val hostContext = button.c
        val priority = game.isInstall
        // When the gate limits the click, the game stays closed, the banner flag is unchanged and
        // no tamper check runs.
        if (!DialogManager.showGameLaunchFraudDialogs(hostContext, priority, System.currentTimeMillis())) {
            button.onClick(button.context, game)
            // The flag is stored only after onClick is called.
            PrefUtils.saveBoolean("INSTALL_BANNER_SHOWN", true)
            TamperCheck.runCheck(button.context)
        }
    }
}
