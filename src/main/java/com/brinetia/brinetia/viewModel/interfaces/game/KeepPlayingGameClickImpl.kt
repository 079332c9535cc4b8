/*
 * Handles a tap on a keep-playing game card by running a chain of gates before anything launches.
 * It logs an analytics event, then stops if a fraud dialog was shown or permission onboarding
 * started, or, when tapped from MainActivity, if a permissions sheet or usage dialog is needed.
 * Only after every gate passes does it force-start time tracking and route the launch. Routing
 * takes the first match among an installed game, a game still installing, a pending install
 * dialog, and the Play Store with a redirect service. The onboarding callback calls onGameClick
 * again, so the whole chain reruns once permissions are granted.
 */
package com.brinetia.brinetia.viewModel.interfaces.game

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameShortcutManager
import com.brinetia.brinetia.model.singleton.game.ShortcutViewModel
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import com.brinetia.brinetia.model.singleton.game.isFirstLaunch
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.scheduler.service.game.InstallRedirectService
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.util.permission.PermissionNavigator
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.game.InstallDialog
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.timetracking.util.TimeTrackingUtils

class KeepPlayingGameClickImpl : OnGameClickListener {
    override fun onGameClick(context: Context, game: Game) {
        // Logging happens before any gate, so taps that are later blocked are still counted.
        Analytics.logEvent("KEEP_PLAYING_CARD_LAUNCH", game.buildAnalyticsBundle())

        // Attempt fraud checks
        val didTriggerFraudDialog = DialogManager.showGameLaunchFraudDialogs(
            context, game.isInstall, System.currentTimeMillis()
        )
        // Each gate returns as soon as it shows its own UI, so one tap never opens two screens.
        if (didTriggerFraudDialog) return

        // Navigate to the onboarding permission screens
        val didTriggerOnboarding = OnboardingNavigator(context).launchPermissionsOnboarding {
            // Runs once onboarding is done, and retries the click only if permissions are now
            // enabled. The retry passes through every gate again, including the fraud check. If
            // permissions were declined, nothing launches.
            if (PermissionChecker.arePermissionsEnabled(context)) {
                onGameClick(context, game)
            }
        }
        if (didTriggerOnboarding) return

        // If special conditions are met, redirect to the MainActivity for dialog showing
        val isMainActivity = context is MainActivity
        if (isMainActivity && PermissionNavigator.shouldShowPermissionsSheet(context)) {
            context.showPermissionsSheet(game)
            return
        }
        if (isMainActivity && needsLaunchPermissions(context, game)) {
            context.showUsageDialog()
            return
        }

        // Time tracking is forced on for this game before routing, so it is already running
        // whatever path the launch then takes.
        TimeTrackingUtils.startTimeService(context, forceStart = true, game)
        routeGameLaunch(context, game)
    }

    private fun routeGameLaunch(context: Context, game: Game) {
        // lpl is stamped with the current time on every route, including the install and store
        // paths, not only when the game actually opens.
        game.lpl = System.currentTimeMillis()
        // Branch order matters: an installed game wins over one still installing, and the install
        // dialog is offered only for games that are neither installed nor installing.
        if (InstalledAppManager.isGameInstalledSync(context, game.packageNumber)) {
            launchGameWithShortcut(context, game)
        } else if (InstalledAppManager.isGameInstalling(context, game.packageNumber)) {
            launchInstallActivity(context, game)
        } else if (InstallDialog.shouldShow(context)) {
            showInstallDialog(context, game)
        } else {
            launchPlayStoreWithRedirect(context, game)
        }
    }

    /**
     * Only the dialog's click listener continues to the Play Store path; if the user leaves the
     * dialog any other way, nothing further happens here.
     */
    private fun showInstallDialog(context: Context, game: Game) {
        InstallDialog(context,
            game, View.OnClickListener {
            launchPlayStoreWithRedirect(
                context, game
            )
        }).show()
    }

    /**
     * Starts the install redirect service and opens the game's Play Store page.
     */
    private fun launchPlayStoreWithRedirect(context: Context, game: Game) {
        // The redirect service is started before the store is opened, so it runs even when the
        // store activity cannot be launched.
        val intent = Intent(context, InstallRedirectService::class.java)
        intent.putExtra("game", game)
        context.startService(intent)

        // If no activity handles the market intent, the exception is caught and the tap ends
        // silently, with the service already started.
        try {
            context.startActivity(game.createMarketIntent())
        } catch (e: ActivityNotFoundException) { }
    }

    private fun launchGameWithShortcut(context: Context, game: Game) {
        // Both values are lazy. Because the check below short-circuits, the feature lookup and
        // ShortcutViewModel are built only for a first launch. The lazy feature is cached, so the
        // shortcut branch reuses it without a second lookup.
        val shortcutFeature by lazy {
            FeatureManager.getFeature(context, "pinned_shortcut")
        }
        val isLaunchTriggerAllowed by lazy {
            ShortcutViewModel(
                GameShortcutManager.getShortcutManager(context),
                shortcutFeature,
                game
            ).gameLaunchTriggerAllowed
        }

        if (game.isFirstLaunch(context) && isLaunchTriggerAllowed) {
            // The game is stored in launchOnResume before the shortcut is requested, in place of
            // launching it directly here.
            GameShortcutManager.launchOnResume = game
            GameShortcutManager(context, shortcutFeature).createShortcut(game, false)
        } else {
            TimeTrackingUtils.launchGame(context, game)
        }
    }

    private fun needsLaunchPermissions(context: Context, game: Game): Boolean {
        val shouldRequestUsageAccess = PermissionChecker.shouldRequestUsageAccessPermissionForGame(context, game)
        val isOverlayAllowed = PermissionChecker.isOverlayAllowed(context)
        val shouldRequestCombined = OverlayActivity.shouldRequestPermission()
        // && binds tighter than ||. Example: usage access not needed, overlay not allowed,
        // combined request wanted → true. The same inputs with overlay allowed → false.
        return shouldRequestUsageAccess ||
                !isOverlayAllowed && shouldRequestCombined
    }

    private fun launchInstallActivity(context: Context, game: Game) {
        val intent = InstallActivityManager.getIntent(context, game)
        context.startActivity(intent)
    }
}
