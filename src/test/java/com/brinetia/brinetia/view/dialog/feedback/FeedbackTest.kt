package com.brinetia.brinetia.view.dialog.feedback

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.activity.user.MoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The More menu's feedback row: the star rating and the text typed in the follow-up dialog reach the server (feedback). */
class FeedbackTest : AppTest() {

    @Test
    fun aRatingAndItsTextSentFromTheMoreMenuReachTheServer() {
        val user = StoredUser.complete()
        assertEquals(MainActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        more.findViewById<View>(R.id.feedback_row).findViewById<View>(R.id.shrink).performClick()

        // three stars: the app asks how it could improve
        val stars = ShadowDialog.getLatestDialog()
        stars.findViewById<LinearLayout>(R.id.stars_holder).getChildAt(2).performClick()
        stars.findViewById<View>(R.id.positive).performClick()
        val improve = ShadowDialog.getLatestDialog()
        assertTrue(improve !== stars && improve.isShowing)
        improve.findViewById<EditText>(R.id.input).setText("More puzzle games, please")
        improve.findViewById<View>(R.id.positive).performClick()
        StartSupport.settle()

        val sent = StartSupport.server.backend().feedback(user.uid).single()
        assertEquals(3, sent.getInt("rating"))
        assertEquals("More puzzle games, please", sent.getString("fdbk"))
        assertEquals("more", sent.getString("trigger"))
        assertTrue(sent.getBoolean("submitted"))
    }
}
