package com.brinetia.brinetia.view.activity.user

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.toggle.ToggleView
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The settings screen's privacy choice (privacy) and loyalty-frame switch (user/hideloyaltyframe) reach the server and the stored user. */
class PrivacySettingsTest : AppTest() {

    @Test
    fun onlyMePrivacyOnceConfirmedAndHiddenLoyaltyFramesAreStored() {
        val user = StoredUser.complete()
        StartSupport.server.backend().setFeature("loyalty_status", true, null)
        assertEquals(MainActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        // "only me" asks for confirmation first, and moves the choice once the server took it
        val onlyMe = settings.findViewById<RadioButton>(R.id.only_me_button)
        onlyMe.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        StartSupport.settle()
        val server = StartSupport.server.backend()
        assertEquals("onlyMe", server.user(user.uid).getString("privacy"))
        assertTrue(UserManager.getLocalUser()!!.isPrivacyOnlyMe)
        assertTrue(onlyMe.isChecked)

        // the loyalty frames are shown (switch on) until the switch hides them
        val frames = settings.findViewById<ToggleView>(R.id.hide_loyalty_switch)
        assertEquals(ToggleView.STATE_ON, frames.state)
        frames.performClick()
        StartSupport.settle()
        assertTrue(server.user(user.uid).getBoolean("hide_lf"))
        assertTrue(UserManager.getLocalUser()!!.hideLoyaltyStatus)
    }

    @Test
    fun aGoldUserWhoShowsLoyaltyFramesSeesTheGoldRingOnTheProfileTab() {
        // the status an earlier user of this process fetched goes with the log-out, as AppManager's does
        LoyaltyStatusManager.clearLoyaltyStatusOnLogout()
        val user = StoredUser.complete()
        val server = StartSupport.server.backend()
        server.setFeature("loyalty_status", true, null)
        server.setGems(user.uid, 600) // gold
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity

        main.findViewById<View>(R.id.profile_tab).findViewById<View>(R.id.shrink).performClick()
        val frame = main.findViewById<ImageView>(R.id.avatar_frame)
        StartSupport.settleUntil { frame.drawable != null }
        assertNotNull("no loyalty ring around the avatar", frame.drawable)
        assertNotNull("no loyalty badge under the avatar", main.findViewById<ImageView>(R.id.avatar_badge).drawable)
    }
}
