package com.brinetia.brinetia.view.dialog.fraud

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.view.children
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StartSupport.text
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.fraud.RegionUnavailableDialogActivity
import com.brinetia.brinetia.view.activity.fraud.VpnDialogActivity
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.views.user.RedesignedTopBar
import com.brinetia.brinetia.viewModel.implementation.main.TopBarConfiguration
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.onboarding.view.activity.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The region and VPN refusals (the Fraud domain's 564 and 537): the log-in's region check (server
 * `geo`) shows the unavailable dialog; a signed-in user's request refused for the region or a VPN
 * opens the region or VPN screen (here the units drop-down's ledger, as the user opens it).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the log-in's links answer a tap on their own characters
class RegionCheckTest : AppTest() {

    @Test
    fun aLoginFromAnUnavailableRegionIsDroppedAndTheUnavailableDialogShown() {
        val backend = StartSupport.server.backend()
        backend.createUser("regionplayer", "right-pass", JSONObject().put("gn", 1))
        val app = RuntimeEnvironment.getApplication()
        val activity = StartSupport.follow(OnboardingActivity::class.java,
            Intent(app, OnboardingActivity::class.java).putExtra("navigation_graph", "entry_navigation_graph"), 0)
        backend.setRegionAvailable("US", false)
        runBlocking { DataStorePrefs.deleteSuspend(app, "brinetia_unavailable_dialog_shown") } // kept across tests in this JVM
        try {
            StartSupport.logIn(activity, "regionplayer", "right-pass")
            StartSupport.settleUntil { ShadowDialog.getLatestDialog() != null }
            StartSupport.settle(500) // time for a log-in let through to close the onboarding
        } finally {
            backend.setRegionAvailable("US", true)
            // the log-in answer offered the game picker before the region check dropped it; the
            // picker's singleton outlives this test (StartSupport.stopApp does not clear it)
            GamePickerManager.clear()
        }
        // the right password is not enough: the log-in goes no further than the region check
        assertFalse(activity.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // BrinetiaUnavailableDialog, a GenericDialog (not itself a Dialog): the platform dialog it
        // builds holds its message, and it alone marks its first showing
        assertEquals("Brinetia is not available in your region",
            dialog.findViewById<TextView>(R.id.message).text.toString())
        assertTrue(PrefUtils.getBoolean("brinetia_unavailable_dialog_shown"))
    }

    @Test
    fun aRequestRefusedForTheRegionOrAVpnOpensTheRegionOrVpnScreen() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StartSupport.server.backend()
        val user = StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val units = main.findViewById<View>(RedesignedTopBar.getLayoutIdOfTopBarButton(TopBarConfiguration.UNITS))
            .findViewById<View>(R.id.shrink)
        val topBar = generateSequence(units.parent) { it.parent }.filterIsInstance<RedesignedTopBar>().first()
        fun trayAtRest() = topBar.dropDownState != 1 && topBar.dropDownState != 3
        for ((code, screen) in listOf(564 to RegionUnavailableDialogActivity::class.java, 537 to VpnDialogActivity::class.java)) {
            // the server refuses the user's requests from here on with that code
            backend.banUser(user.uid, code)
            // the user opens the units drop-down, whose ledger the app fetches
            units.performClick()
            val started = mutableListOf<String>()
            fun collect() = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNullTo(started) { it.component?.className }
            StartSupport.settleUntil { collect().isNotEmpty() }
            // and closes it again
            StartSupport.settleUntil { trayAtRest() }
            units.performClick()
            StartSupport.settleUntil { trayAtRest() && topBar.currentDropDown == -1 }
            // the screen of that refusal, and no other
            assertEquals(setOf(screen.name), collect().toSet())
        }
    }

    @Test
    fun theUnavailableScreensButtonClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        val screen = StartSupport.follow(RegionUnavailableDialogActivity::class.java,
            Intent(app, RegionUnavailableDialogActivity::class.java), 0)
        // the button as a finger meets it, in the Compose dialog's own window, once it is shown
        fun View.composeRoot(): View? = this as? RootForTest as? View ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }
        var root: View? = null
        var button: SemanticsNode? = null
        StartSupport.settleUntil {
            root = ShadowDialog.getLatestDialog()?.window?.decorView?.composeRoot()
            button = root?.let { StartSupport.shownNodes(it) }?.firstOrNull { it.text() == app.getString(R.string.got_it_caps) }
            button != null
        }
        val at = button!!.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root!!.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        }
        StartSupport.settleUntil(3000) { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
