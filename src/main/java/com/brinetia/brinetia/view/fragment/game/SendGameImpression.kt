/*
 * A suspending helper that checks whether the game's package is on the device before sending a
 * details-screen impression event to analytics.
 */
package com.brinetia.brinetia.view.fragment.game

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

// Logs the impression only for games that are not installed yet
internal suspend fun sendGameImpression(context: Context, game: Game) {
    val isInstalled = InstalledAppManager.isPackageInstalled(context, game.packageNumber, true)
    if (!isInstalled) {
        // The event carries the game's own analytics bundle, so its fields come from the Game
        // model.
        val bundle = game.buildAnalyticsBundle()
        Analytics.logEvent("GAME_DETAILS_IMPRESSION", bundle, context)
    }
}
