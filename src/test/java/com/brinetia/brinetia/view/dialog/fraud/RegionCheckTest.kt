package com.brinetia.brinetia.view.dialog.fraud

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.onboarding.viewModel.AuthenticationState
import com.brinetia.onboarding.viewModel.PasswordLoginViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The region check of the log-in (server `geo`): a region where the service is unavailable is refused. */
class RegionCheckTest : AppTest() {

    @Test
    fun aLoginFromAnUnavailableRegionIsDroppedAndTheUnavailableDialogShown() {
        val backend = StartSupport.server.backend()
        backend.createUser("regionplayer", "right-pass", JSONObject().put("gn", 1))
        val app = RuntimeEnvironment.getApplication()
        val activity = StartSupport.follow(OnboardingActivity::class.java,
            Intent(app, OnboardingActivity::class.java).putExtra("navigation_graph", "entry_navigation_graph"), 0)
        val login = ViewModelProvider(activity as OnboardingActivity)[PasswordLoginViewModel::class.java]
        backend.setRegionAvailable("US", false)
        try {
            login.loginWithPassword(activity, "regionplayer", "right-pass")
            val end = System.currentTimeMillis() + 8000
            while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) StartSupport.settle(100)
        } finally {
            backend.setRegionAvailable("US", true)
            // the log-in answer offered the game picker before the region check dropped it; the
            // picker's singleton outlives this test (StartSupport.stopApp does not clear it)
            GamePickerManager.clear()
        }
        // the right password is not enough: the log-in goes no further than the region check
        assertEquals(AuthenticationState.Idle, login.passwordLoginScreenState.authState)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).toString(),
            texts(dialog.window!!.decorView).any { it.contains("Brinetia is not available in your region") })
    }
}
