/*
 * Installs or launches a game from a details button, and ends with onFinish in both cases. For an
 * installed package, it records the game as current and resets the in-game notification scheduler,
 * both in memory and in preferences. It then either creates a shortcut through the routing service
 * or opens the game directly, and demo mode always opens it directly. For a missing package, an
 * unconverted game is moved from available games into the pending-install lists and marked as
 * clicked. The redirect service and store intent are then started.
 */
package com.brinetia.brinetia.view.views.game

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.game.ActiveGameState
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.GameShortcutHelper
import com.brinetia.brinetia.scheduler.service.game.InstallRedirectService
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.timetracking.util.TimeTrackingUtil
import unnamed.GameRouting
import unnamed.InGameNotificationScheduler
import unnamed.PrefsUtil

internal suspend fun GameDetailsButton.installAndLaunch(
    game: Game
) {
    if (InstalledAppManager.isPackageInstalled(c, game.packageNumber, true)) {
        val gameState = GameManager.instance
        gameState.setCurrentGame(game.packageNumber)
        gameState.addGame(game)
        // rbtl is shared with the gbtl job, and because it is lazy it is computed at most once,
        // however many of its users read it. gbtl itself runs only when the routing check passes,
        // since && skips it otherwise.
        val rbtl = lazy(RefreshAchievementsJob(this))
        val gbtl = lazy(FetchGameDataJob(this, game, rbtl))
        // reset the in-game notification scheduler
        InGameNotificationScheduler.handler.removeCallbacksAndMessages(null)
        InGameNotificationScheduler.lastScheduledTime = 0L
        InGameNotificationScheduler.lastShownTime = 0L
        PrefsUtil.setLong(0L, "inGameSchedulerLastScheduledKey")
        PrefsUtil.setLong(0L, "inGameSchedulerLastShownKey")
        if (!isDemo) {
            if (GameRouting.shouldUseService(context, game) && gbtl.value) {
                GameShortcutHelper.setLastGame(game)
                GameShortcutHelper(activity, rbtl.value).createShortcut(game, false)
            } else TimeTrackingUtil.openGame(activity, game)
        } else {
            TimeTrackingUtil.openGame(activity, game)
        }
    } else {
        if (!game.isConverted) {
            val gameState = GameManager.instance
            val pid = game.packageNumber
            // Only the first available entry with this pid is removed, and the pid is added to
            // removedPids at most once.
            val available = gameState.availableGames.firstOrNull { it.packageNumber == pid }
            if (available != null) {
                if (!gameState.removedPids.contains(pid)) {
                    gameState.removedPids.add(pid)
                }
                gameState.availableGames.remove(available)
            }
            if (!gameState.pendingInstallPids.contains(game.packageNumber)) {
                gameState.pendingInstallPids.add(game.packageNumber)
            }
            ActiveGameState.addGameTo(gameState.pendingInstalls, game)
            val pendingPid = game.packageNumber
            // Every pending entry with the same pid gets the click time and flag, not only the one
            // just added.
            for (pending in gameState.pendingInstalls) {
                if (pendingPid == pending.packageNumber) {
                    pending.installClickedAt = System.currentTimeMillis()
                    pending.isInstallClicked = true
                }
            }
        }
        // The redirect service is started before the store intent. It still runs if no store
        // activity exists; the ActivityNotFoundException then only shows a message.
        val intent = Intent(context, InstallRedirectService::class.java)
        intent.putExtra("game", game)
        context.startService(intent)
        try {
            activity.startActivity(game.createMarketIntent())
        } catch (ignore: ActivityNotFoundException) {
            Toast.makeText(context, "No app found to open the store.", Toast.LENGTH_LONG).show()
        }
    }
    // Reached in both branches, also when no store activity is found, because that exception is
    // caught.
    onFinish()
}
