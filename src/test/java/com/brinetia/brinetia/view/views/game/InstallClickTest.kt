package com.brinetia.brinetia.view.views.game

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Process
import android.view.View
import android.webkit.WebView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.game.InstallActivityBlinker
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowUsageStatsManager
import org.robolectric.shadows.ShadowWebView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The install button of a game's details: the click goes to the server, then the store opens. */
@Config(shadows = [InstallClickTest.PageLoadingWebView::class])
class InstallClickTest : AppTest() {

    /** A device's web view: a page it loads starts and finishes (Robolectric's loads nothing). */
    @Implements(WebView::class)
    class PageLoadingWebView : ShadowWebView() {
        @Implementation
        override fun loadUrl(url: String) {
            performSuccessfulPageLoadClientCallbacks()
            super.loadUrl(url)
        }
    }

    @Test
    fun installReportsTheClickThenOpensTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // usage access granted on an earlier run, and the app in front
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(app.packageName)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).setTimeStamp(System.currentTimeMillis()).build())
        installGoesToTheServerThenTheStore(achievements = false)
    }

    @Test
    fun anAchievementsGamesInstallGoesOnWhileTheAppIsInFront() {
        // no usage access: for a game with achievements the app's own "open" state decides
        installGoesToTheServerThenTheStore(achievements = true)
    }

    @Test
    fun theInstallScreenShowsTheProgressOfAGameTheStoreIsInstalling() {
        val app = RuntimeEnvironment.getApplication()
        val game = Game().apply { packageNumber = "com.example.installing" }
        // the store has begun the install: a session for the game, the package not on the device yet
        app.packageManager.packageInstaller.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            .apply { setAppPackageName(game.packageNumber) })
        val screen = Robolectric.buildActivity(InstallActivityBlinker::class.java,
            Intent(app, InstallActivityBlinker::class.java).putExtra("game", game)).setup().get()
        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.progress_load).visibility)
    }

    /** Opens a game's details from the main screen, taps install and follows the tracking page. */
    private fun installGoesToTheServerThenTheStore(achievements: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val game = GameListManager.getAllNoninstalledPaidGames().first()
        game.achievementsEnabled = achievements
        try {
            GameDetails.start(main, game)
            val details = Robolectric.buildActivity(GameDetails::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // the details pager fills in on a background task
            val end = System.currentTimeMillis() + 10_000
            while (details.findViewById<View>(R.id.game_details_install_button) == null && System.currentTimeMillis() < end) StartSupport.settle(200)
            StartSupport.settle(500)
            while (shadowOf(app).nextStartedActivity != null) { /* drop what opening the details started */ }

            val button = details.findViewById<GameDetailsButton>(R.id.game_details_install_button)
            PrefUtils.removeFromPrefs("install_dialog_seen") // a first install, also after the other case in this JVM
            button.performClick()
            // first install: the install dialog explains the flow, and its positive button goes on
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
            // the button's web view loads the tracking link; once its page finishes, the click is reported
            val uid = UserManager.getLocalUser()!!.uid
            StartSupport.settleUntil { StartSupport.server.backend().clicks(uid).isNotEmpty() }
            StartSupport.settle(500)

            assertEquals(listOf(game.packageNumber), StartSupport.server.backend().clicks(uid))
            val store = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store?.action)
            assertEquals(game.appURL, store?.dataString)
        } finally {
            game.achievementsEnabled = false // the game list outlives the test in this JVM
        }
    }
}
