package com.brinetia.brinetia.view.activity.user

import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.FollowingAndBlockManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** A player's public profile: its options menu blocks the player and reports the profile, against the server stand-in. */
class ProfileBlockReportTest : AppTest() {

    /** Opens the profile's options menu and picks the option at [position], as a tap in its drop-down does. */
    private fun pick(profile: LeaderboardProfile, position: Int): NoDefaultSpinner {
        profile.findViewById<View>(R.id.dots_button).performClick()
        StartSupport.settle(300)
        val menu = profile.findViewById<NoDefaultSpinner>(R.id.spinner)
        menu.setSelection(position)
        StartSupport.settle(300)
        return menu
    }

    @Test
    fun blockingThePlayerIsRecordedAndShownAndAReportIsRecorded() {
        val me = StoredUser.complete()
        val backend = StartSupport.server.backend()
        val other = backend.createUser("rude${StartSupport.nameNumber()}", "secret-pass", JSONObject().put("desc", "buy units here"))
        val main = StartSupport.follow(LaunchActivity::class.java)
        val profile = Robolectric.buildActivity(LeaderboardProfile::class.java,
            Intent(main, LeaderboardProfile::class.java).putExtra("uid", other)).setup().get()
        StartSupport.settle()

        assertEquals(profile.getString(R.string.block), pick(profile, 0).adapter.getItem(0))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        StartSupport.settle()
        assertEquals(setOf(other), backend.blocked(me.uid))
        // the menu now offers to unblock
        assertEquals(profile.getString(R.string.unblock), pick(profile, 1).adapter.getItem(0))

        val report = ShadowDialog.getLatestDialog()
        report.findViewById<View>(R.id.reason_two).performClick() // spam
        report.findViewById<View>(R.id.btn_yes).performClick()
        StartSupport.settle()
        val sent = backend.profileReports(other).single()
        assertEquals(me.uid, sent.getString("by"))
        assertEquals("spam, ", sent.getString("reasons"))
        assertEquals("buy units here", sent.getString("desc"))
        assertTrue(!report.isShowing)
    }

    @Test
    fun aBlockConfirmedByTheServerAfterTheProfileClosedIsStillRecorded() {
        val me = StoredUser.complete()
        val other = StartSupport.server.backend().createUser("pest${StartSupport.nameNumber()}", "secret-pass", JSONObject())
        val main = StartSupport.follow(LaunchActivity::class.java)
        val profile = Robolectric.buildActivity(LeaderboardProfile::class.java,
            Intent(main, LeaderboardProfile::class.java).putExtra("uid", other)).setup().get()
        StartSupport.settle()

        pick(profile, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        profile.finish() // the player leaves before the server answers
        StartSupport.settle()
        assertTrue(FollowingAndBlockManager.getBlockRelation(other))
    }
}
