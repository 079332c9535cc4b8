/*
 * Launches a game after a series of gates, each of which can end the call early: fraud dialogs,
 * permissions onboarding, and, when called from a MainActivity, the permission sheet or an overlay
 * request. Once past the gates it starts time tracking, stamps game.lpl with the current time,
 * then branches on install state. An installed game either gets a shortcut on its first launch or
 * opens at once. A game with an install session opens the install activity, and any other game
 * gets an install dialog or a store intent. The keepPlayingCard flag only adds an analytics event.
 */
package com.brinetia.brinetia.viewModel.interfaces.game

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameShortcutHelper
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.scheduler.service.game.InstallRedirectService
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.sheet.permission.PermissionSheet
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.timetracking.util.TimeTrackingUtil

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.common.util.permission.PermissionChecker
import unnamed.GameLaunchTarget
import com.brinetia.brinetia.model.singleton.game.isFirstLaunch
import com.brinetia.brinetia.model.singleton.game.ShortcutViewModel
import unnamed.InstallCallback
import com.brinetia.brinetia.view.dialog.game.InstallDialog
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.permission.PermissionNavigator

@Keep
class GameLauncher(private val keepPlayingCard: Boolean) : GameLaunchTarget {

    /**
     * Onboarding can call this method again, and a repeated call runs every step again, including
     * the analytics event and the fraud check.
     */
    fun launchGame(context: Context, game: Game) {
        if (keepPlayingCard) {
            Analytics.logEvent("KEEP_PLAYING_CARD_LAUNCH", game.buildAnalyticsBundle())
        }

        // The fraud check gets the install flag and the current time; a true result means a dialog
        // is shown, so the launch stops.
        if (DialogManager.showGameLaunchFraudDialogs(context, game.isInstall, System.currentTimeMillis())) {
            return
        }

        // A true result means onboarding took over; the lambda handed in restarts this launch with
        // the same context and game.
        if (OnboardingNavigator(context).launchPermissionsOnboarding {
                launchGame(context, game)
            }) {
            return
        }

        // A MainActivity shows the permission sheet when it is due, and the launch stops there.
        if (context is MainActivity && PermissionNavigator.shouldShowPermissionsSheet(context)) {
            PermissionSheet.PermissionSheetFactory.newInstance(game, "", null)
                .show(context)
            return
        }

        if (context is MainActivity) {
            // Either usage access being due for this game or a missing overlay permission (with
            // the overlay feature enabled) sends the user to showOverlayRequest instead of
            // launching.
            val isInstallOnDevice = PermissionChecker.shouldRequestUsageAccessPermissionForGame(context, game)
            val shouldPromptOverlayPermission =
                !Settings.canDrawOverlays(context) && OverlayActivity.OverlayPermission.isEnabled()
            if (isInstallOnDevice || shouldPromptOverlayPermission) {
                context.showOverlayRequest()
                return
            }
        }

        // Tracking starts before the install check, so it also runs when the game ends up in the
        // install flow.
        TimeTrackingUtil.startTracking(
            context, game, timeTracking = true
        )
        // This is set before the install branch, so it is stamped even for games that are not
        // installed.
        game.lpl = System.currentTimeMillis()

        if (InstalledAppManager.isInstalledBlocking(context, game.packageNumber)) {
            // Both values are lazy. The remote config is fetched only when isTrackable or the
            // shortcut needs it, and the && skips isTrackable when it is not the first launch.
            val pinnedShortcuts = lazy { FeatureManager.getFeature(context, "pinned_shortcut") }
            val isTrackable = lazy { ShortcutViewModel(GameShortcutHelper.getShortcutManager(context), pinnedShortcuts.value, game).gameLaunchTriggerAllowed }

            if (game.isFirstLaunch(context) && isTrackable.value) {
                // The game is stored in the shared lastGame field before the shortcut is created,
                // and the return means the game is not opened here.
                GameShortcutHelper.lastGame = game
                GameShortcutHelper(context, pinnedShortcuts.value).createShortcut(game, false)
                return
            }
            // Not a first launch with a shortcut due: the game opens at once.
            TimeTrackingUtil.launchGame(context, game)
        } else if (InstalledAppManager.hasInstallSession(context, game.packageNumber)) {
            // A pending install session sends the user to the install activity rather than to the
            // store.
            context.startActivity(InstallActivityManager.getIntent(context, game))
        } else {
            if (InstallDialog.shouldShow(context)) {
                // The callback gets this launcher together with the same context and game.
                InstallDialog(context, game, InstallCallback(this, context, game)).show()
            } else {
                // The redirect service is started with the game as an extra before the store
                // intent, so it runs even when no app handles that intent; in that case the
                // exception is dropped and nothing else opens.
                val intent = Intent(context, InstallRedirectService::class.java)
                intent.putExtra("game", game)
                context.startService(intent)
                try {
                    context.startActivity(game.createMarketIntent())
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
