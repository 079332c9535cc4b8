/*
 * Routes a game from install completion to launch and picks which install screen to show.
 * onInstallComplete launches the game straight away unless the shortcut view model allows an
 * install trigger, in which case it stores the game in GameShortcutManager.launchOnResume and
 * creates a pinned shortcut. launchGame updates GameManager's lists, logs analytics, starts the
 * game through TimeTrackingUtils and finishes the calling Activity. A shared paused flag and
 * timestamp, set by setPaused and setUnpaused, let callers ask whether the pause has lasted over a
 * second.
 */
package com.brinetia.brinetia.model.singleton.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.game.InstallActivity
import com.brinetia.brinetia.view.activity.game.InstallActivityBlinker
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.util.TimeTrackingUtils

object InstallActivityManager {

    private val ONE_SECOND_MILLIS = secondsInMillis(1)

    /**
     * Starts paused with pausedAtMillis 0, so before any setPaused call pausedMoreThanASecondAgo
     * returns true.
     */
    var paused = true
    private var pausedAtMillis: Long = 0

    fun launchGame(context: Context, game: Game) {
        GameManager.addKeepPlayingGame(game)
        GameManager.removeDiscoverWeeklyGame(game.packageNumber)
        GameManager.removeMoreGame(game.packageNumber)

        Analytics.logEvent(
            "INSTALL_LAUNCHED",
            game.buildAnalyticsBundle(),
            context
        )

        TimeTrackingUtils.launchGame(context, game)

        (context as? Activity)?.finish()
    }

    fun onInstallComplete(context: Context, game: Game) {
        val shortcutFeature = FeatureManager.getFeature(context, "pinned_shortcut")

        val viewModel = ShortcutViewModel(
            GameShortcutManager.getShortcutManager(context),
            shortcutFeature,
            game
        )

        if (!viewModel.installTriggerAllowed) {
            launchGame(context, game)
        } else {
            GameShortcutManager.launchOnResume = game
            GameShortcutManager(context, shortcutFeature).createShortcut(
                game,
                showErrorDialog = false
            )
        }
    }

    fun getIntent(context: Context, game: Game?): Intent {
        if (game == null) return Intent(context, MainActivity::class.java)

        val cls = when {
            // Use custom install tips screen
            FeatureManager.getFeature(context, "install_tips").enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                InstallActivity::class.java
            }
            // Otherwise fall back to the blinker screen
            else -> InstallActivityBlinker::class.java
        }

        return Intent(context, cls).putExtra("game", game)
    }

    fun pausedMoreThanASecondAgo(): Boolean {
        return if (!paused) false
        else System.currentTimeMillis() - pausedAtMillis > ONE_SECOND_MILLIS
    }

    fun setUnpaused() {
        paused = false
    }

    fun setPaused() {
        pausedAtMillis = System.currentTimeMillis()
        paused = true
    }
}
