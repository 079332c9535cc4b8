/*
 * Drives a game's install-or-play button: on click it either launches the game, reopens a pending
 * install session, or loads the game's impression URL in an off-screen WebView, with permission
 * and install dialogs shown first when needed. setup must run before clicks: it stores the game,
 * source, flags and tracker, wires a one-time click listener, and picks the play or install label
 * from the installed state. onClick first calls ensurePermissions, which may show onboarding, a
 * sheet or a dialog and then end the click, passing a retry that re-enters onClick.
 * loadTrackingUrl starts connectivity probes on a background thread, records the click time that
 * onClick later reads, and hands page events to DetailsWebViewClient, which schedules a
 * GameClickRunnable once loading goes quiet.
 */
package com.brinetia.brinetia.view.views.game

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.impression.ImpressionTracker
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.scheduler.service.game.InstallRedirectService
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity
import com.brinetia.brinetia.view.sheet.permission.PermissionSheet
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.timetracking.util.TimeTrackingUtil

import kotlinx.coroutines.launch

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import unnamed.CoroutineContexts
import unnamed.GameActionHandler
import unnamed.GameDetailsDismissListener
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.view.dialog.game.InstallDialog
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import unnamed.InternetCheckTask
import androidx.annotation.Keep
import unnamed.GameAnalyticsProvider
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.api.singleton.InternetConnectivityChecker
import kotlinx.coroutines.GlobalScope

/**
 * A button that installs or launches a game.
 */
@Keep
class GameDetailsButton(
    val c: Context,
    attrs: AttributeSet,
) : PressableButton(c, attrs), GameActionHandler {

    companion object {

        /**
         * A null internetConnected means no result yet, so only an explicit false during a check
         * is logged.
         */
        fun logInternetFalseNegative(gdb: GameDetailsButton) {
            if (gdb.checkingInternet && gdb.internetConnected == false)
                Analytics.logEvent("INTERNET_CHECKER_FALSE_NEGATIVE", gdb.c)
        }

        /**
         * Use this method to set it up.
         *
         * @param gdb the button implementation
         * @param g the game being played
         * @param s the source the game is played from
         * @param tracker passed along with the launch analytics
         * @param onFinish passed to the button's click listener
         */
        fun setup(
            gdb: GameDetailsButton,
            g: Game,
            s: String,
            tracker: GameAnalyticsProvider,
            suppressWebCheck: Boolean = false,
            previewMode: Boolean = false,
            onFinish: (() -> Unit)? = null,
        ) {
            // These fields are read later by onClick and ensurePermissions, so they must be set
            // before the listener can fire.
            gdb.game = g
            gdb.source = s
            gdb.suppressWebCheck = suppressWebCheck
            gdb.previewMode = previewMode
            gdb.tracker = tracker
            gdb.setOnClickListener(OneTimeClickListener(InstallBannerClickListener(onFinish, gdb, g)))
            // The label is looked up through the "game_details_button_string" feature: play_game
            // when the package is installed, install_game otherwise. The installed check runs on
            // the calling thread.
            val rc = FeatureManager.getFeature(gdb.context, "game_details_button_string")
            val text = if (InstalledAppManager
                    .isInstalledBlocking(gdb.c, g.packageNumber)
            ) {
                rc.getStringById(gdb.c, R.string.play_game)
            } else {
                rc.getStringById(gdb.c, R.string.install_game)
            }
            gdb.setMainString(text)
        }
    }

    /**
     * One WebView is reused for every load, and loadTrackingUrl gives it a new client each time.
     */
    private val webView: WebView = WebView(context)
    /** The context the button was made in (GameClickRunnable's name for [c]). */
    val hostContext: Context get() = c
    var game: Game? = null
    /**
     * onClick sets this to false, and launchGame sets it to true from a background coroutine.
     */
    var launchPending = false
    /**
     * Holds three states: null for unknown, then true or false.
     */
    var internetConnected: Boolean? = null
    var checkingInternet: Boolean = false
    private var suppressWebCheck: Boolean = false
    private var previewMode = false
    var source: String = ""
    /**
     * Defaults to a no-op. launchGame calls it after opening the game or the store, and the
     * install dialog's finish action calls it too.
     */
    var onFinish: () -> Unit = {}
    private var tracker: GameAnalyticsProvider? = null

    /**
     * The same bundle object is reused, so once a campaign exists every later event in this click
     * also carries boostType.
     */
    fun onClick(c: Context, g: Game) {
        val b = GameListManager.getGameBundle(g, source)
        b.putString("IS_DW", g.isDiscover.toString())
        if (previewMode) {
            b.putBoolean("GAME_PREVIEW", true)
        }
        val log = Analytics
        log.logEvent("GAME_DETAILS_BUTTON_CLICK", b, c)
        val boost = g.campaign
        if (null != boost) {
            b.putString("boostType", boost.boostType)
            log.logEvent("INSTALL_BOOST", b, c)
        }
        // Check for required permissions before attempting anything
        val ensurePermissions = ensurePermissions(g) {
            onClick(c, g)
        }
        if (ensurePermissions) {
            return  // back here later
        }
        TimeTrackingUtil.startTracking(c, g, true)

        val url = ImpressionTracker.appendImpressionId(g.appURL, g.packageNumber)

        // Both flags are cleared on every click that gets past the permission step.
        checkingInternet = false
        launchPending = false
        // The branches are tried in order. An installed game that GameManager knows or that is
        // flagged isInstall launches. Otherwise, an open install session reopens the install
        // activity. Otherwise, a game flagged isInstall but no longer installed reloads its
        // tracking URL or falls through to launchGame, which sends it to the store.
        if (InstalledAppManager
                .isInstalledBlocking(c, g.packageNumber) && (GameManager
                .getGame(g.packageNumber) != null || g.isInstall)
        ) {
            log.logEvent("GAME_DETAILS_LAUNCH", b, c)
            launchGame(g)
            return
        } else if (InstalledAppManager.hasInstallSession(c, g.packageNumber)) {
            log.logEvent("GAME_DETAILS_TO_INSTALL_LOAD", b, c)
            val toInstallAct = InstallActivityManager.getIntent(c, g)
            c.startActivity(toInstallAct)
            return
        } else if (g.isInstall) {
            log.logEvent("GAME_DETAILS_REMOVED_INSTALL", b, c)
            val fiveMin = 5 * 60 * 1000
            // For example, a last click 6 minutes ago gives 360000 ms, which is more than 300000,
            // so the tracking URL reloads. A click 2 minutes ago goes straight to launchGame.
            val endTrackingLimitExpired =
                System.currentTimeMillis() - PrefUtils.getLong("last_tracking_link_click_" + g.packageNumber) > fiveMin

            if (endTrackingLimitExpired && url.isNotEmpty()) {
                loadTrackingUrl(webView, g, url)
                return
            }

            launchGame(g)
            return
        }

        // The Wi-Fi state only chooses which analytics event is logged and does not change the
        // flow.
        val connMgr = c.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val netInfo = connMgr?.activeNetworkInfo
        val isWiFiConnected =
            netInfo != null && netInfo.type == ConnectivityManager.TYPE_WIFI && netInfo.isConnected

        if (isWiFiConnected) {
            log.logEvent("GAME_DETAILS_CLICK_WIFI_CONNECTED", c)
        } else {
            log.logEvent("GAME_DETAILS_CLICK_WIFI_NOT_CONNECTED", c)
        }
        // The install dialog is considered only for a game that is neither flagged nor installed,
        // when the web check is not suppressed and InstallDialog.shouldShow agrees. Otherwise the
        // URL loads directly.
        val needPermissionDialog: Boolean =
            !g.isInstall && !InstalledAppManager
                .isInstalledBlocking(c, g.packageNumber)
                    && !suppressWebCheck
                        && InstallDialog.shouldShow(c)

        if (needPermissionDialog) {
            val grantFunc = object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {
                    loadTrackingUrl(webView, g, url)
                }
            }
            val finishFunc = android.view.View.OnClickListener {
                onFinish()
            }
            val gameDetails = this.c as? GameDetails
            // gameDetails is null when the host context is not a GameDetails activity, and it is
            // passed to the dismiss listener as is.
            val denyFunc = GameDetailsDismissListener(gameDetails)

            val dialog = InstallDialog(
                this.c,
                g,
                grantFunc,
                finishFunc,
                denyFunc
            )

            //Shows activity based popup with async callback if needed
            if (gameDetails != null) {
                // Storing the dialog on the activity and flagging the view model lets GameDetails
                // follow the open dialog.
                gameDetails.permissionDialog = dialog
                dialog.show()
                gameDetails.gameListViewModel.setDialogShowing(true)
            } else {
                //Shows basic popup
                dialog.show()
            }
        } else {
            loadTrackingUrl(webView, g, url)
        }
    }

    fun launchGame(g: Game) {
        val actualUser = UserManager.localUser
        var uid = ""
        if (null != actualUser) {
            uid = actualUser.uid ?: ""
        }

        // Stamps lpl with the current time and marks the game as installed before the lists are
        // updated.
        g.lpl = System.currentTimeMillis()
        g.isInstall = true
        val gameManager = GameManager

        gameManager.removeDiscoverWeeklyGame(g.packageNumber)
        GameListManager.addKeepPlayingGame(context, g.packageNumber)

        // This runs on a background coroutine, so launchPending may still be false when launchGame
        // returns.
        GlobalScope.launch {
            launchPending = true
        }
        val currentGame = gameManager.pinnedGame
        // Launching the pinned game picks a new pinned game, which then leaves the more-games list
        // so it is not shown twice.
        if (g.packageNumber == currentGame?.packageNumber) {
            val rc = FeatureManager.getFeature(context, "rotating_pinned")
            gameManager.updatePinnedGame(
                context,
                GlobalScope,
                gameManager.getMoreGames(),
                uid,
                rc
            )
            val curGame = gameManager.pinnedGame
            curGame?.let { gameManager.removeMoreGame(it.packageNumber) }
        }
        GlobalScope.launch(CoroutineContexts.main) {
            // An installed game opens; any other goes to the store, after the install redirect
            // service starts. onFinish runs in both cases.
            if (InstalledAppManager.isInstalledBlocking(c, g.packageNumber)) {
                TimeTrackingUtil.launchGame(c, g)
            } else {
                // If no store app can handle the market intent, a toast is shown instead, and
                // onFinish still runs.
                c.startService(Intent(c, InstallRedirectService::class.java).putExtra("game", g))
                try {
                    c.startActivity(g.createMarketIntent())
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(c, "No app found to open the store.", Toast.LENGTH_LONG).show()
                }
            }
            onFinish()
        }
    }

    /**
     * If the active network already reports connected, the check task is told at once, and the
     * probes still run afterwards on a plain Thread.
     */
    fun loadTrackingUrl(view: WebView, game: Game, impressionUrl: String) {
        startLoading()
        val internetCheckTask = InternetCheckTask(this, c)
        val connMgr = c.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val mWifi = connMgr?.activeNetworkInfo
        if (null != mWifi && mWifi.isConnected) {
            Analytics.logEvent("INTERNET_CHECK_1_SUCCESS", c)
            internetCheckTask.onConnected()
        }

        val th = Thread {
            InternetConnectivityChecker.runConnectivityProbes(c, internetCheckTask)
        }
        th.start()

        val key = "last_tracking_link_click_" + game.packageNumber
        // This is the same key that onClick compares against its five-minute window.
        PrefUtils.saveLong(key, System.currentTimeMillis())
        AlarmReceiver().cancelAlarm(22, context)
        val ws = view.settings
        // JavaScript is turned on before the new client is set and the URL is loaded.
        ws.javaScriptEnabled = true
        view.webViewClient = DetailsWebViewClient(this, game)
        view.loadUrl(impressionUrl)
    }

    /**
     * Returns true when the caller should stop, because onboarding, a permission sheet or an
     * overlay dialog was shown. It returns false only when onboarding did not open and no sheet or
     * dialog was needed. If permissions are missing but the web check is suppressed or the game is
     * null, it falls through to the overlay and usage check.
     */
    fun ensurePermissions(
        game: Game?,
        retryCallback: () -> Unit
    ): Boolean {
        val opened = OnboardingNavigator(context).launchPermissionsOnboarding(retryCallback)
        if (!opened) {
            if (!PermissionChecker.arePermissionsEnabled(context)
                && !suppressWebCheck && game != null
            ) {
                // GameDetails is tested first, so such an activity uses its own sheet. A context
                // that matches neither branch shows nothing, yet the method still returns true.
                when (val context = context) {
                    is GameDetails -> {
                        context.showPermissionSheet(
                            game,
                            source,
                        )
                    }

                    is BaseActivity -> {
                        PermissionSheet.PermissionSheetFactory.newInstance(
                            game,
                            source,
                            tracker,
                        ).show(context)
                    }
                }

            } else {

                // A dialog is needed when usage access is required for this game, or when overlay
                // drawing is not allowed and OverlayActivity asks for it.
                val needToShowOverlayPermissionsCheck =
                    PermissionChecker.shouldRequestUsageAccessPermissionForGame(
                        context,
                        game
                    ) || (!Settings.canDrawOverlays(context)
                            && OverlayActivity.shouldRequestPermission())

                if (needToShowOverlayPermissionsCheck) {
                    val awaitScreen = context as? GameDetails
                    //Shows activity based popup with async callback if needed
                    if (awaitScreen != null) {
                        // This branch loads the activity's own game, while the else branch uses
                        // this button's game. Each falls back to an empty Game when null.
                        val dialog =
                            GameDetails.loadTask(
                                awaitScreen,
                                awaitScreen.game ?: Game(),
                            )
                        awaitScreen.pendingDialog = dialog
                        dialog.show()
                        awaitScreen.gameListViewModel.setDialogShowing(true)
                    } else {
                        //Shows basic popup
                        GameDetails.loadTask(
                            context,
                            this.game ?: Game()
                        ).show()
                    }
                } else {
                    return false
                }
            }

        }
        return true
    }

    /**
     * Each page start or finish clears every pending callback on this client's main-thread handler
     * and posts a new GameClickRunnable. So it runs only once loading goes quiet: 30 s after a
     * start with no finish, or 3 s after the last finish. A redirect that starts a new page inside
     * that window resets the timer.
     */
    class DetailsWebViewClient(private val gdb: GameDetailsButton, val game: Game) :
        WebViewClient() {

        /** The button whose click this client follows. */
        val button: GameDetailsButton get() = gdb

        private var handler = Handler(Looper.getMainLooper())

        private var finishDelayMillis: Long = 3_000

        private var startDelayMillis: Long = 30_000

        /**
         * Set only on the first page start and kept across redirects, so it marks when this load
         * began.
         */
        var pageStartTime: Long = 0

        /**
         * Returning false lets the WebView follow redirects itself, and each redirect fires
         * onPageStarted again.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return false
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                GameClickRunnable(
                    this,
                    gdb.c,
                    game.achievementsEnabled,
                    url
                ), startDelayMillis
            )
            if (pageStartTime == 0L) {
                pageStartTime = System.currentTimeMillis()
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                GameClickRunnable(
                    this,
                    gdb.c,
                    game.achievementsEnabled,
                    url
                ), finishDelayMillis
            )
        }

    }
}
