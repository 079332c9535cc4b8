/*
 * Suspending callable that logs a details impression event for a game, but only when the game's
 * package is not installed on the device.
 */
package com.brinetia.brinetia.view.sheet.game

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

private class GameImpressionTracker(
    private val context: Context,
    private val game: Game,
) {

    suspend operator fun invoke() {

        val isDownloaded = InstalledAppManager.isPackageInstalled(
            context, game.packageNumber, true
        )

        // An installed game logs nothing.
        if (!isDownloaded) {
            Analytics.logEvent("GAME_DETAILS_IMPRESSION", game.buildAnalyticsBundle(), context = context)
        }
    }
}
