package com.brinetia.brinetia.view.views.bonus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.bonus.SocialBonusManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.bonus.InviteActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The bonus tab (main screen tab 7): a social page followed for units, and the invite card. */
class BonusTabTest : AppTest() {

    /** The views under [view] that have the id [id]. */
    private fun all(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), id) } else emptyList()

    /** A stored user's main screen on the bonus tab. */
    private fun bonusTab(): MainActivity {
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(7)
        StartSupport.settle()
        return main
    }

    @Test
    fun followingASocialPageCreditsItsReward() {
        val uid = StoredUser.complete().uid
        val main = bonusTab()
        // the user's social pages, as the server listed them with the user, head the tab's social row
        assertEquals(listOf("youtube", "twitter"), SocialBonusManager.bonuses.map { it.type })
        val youtube = all(main.findViewById(R.id.main), R.id.bonus_social).map { it.parent as View }
            .first { texts(it).contains(main.getString(R.string.bonus_units_social_youtube)) }

        // the row asks first; "follow" opens the page, and the bonus is claimed five seconds later
        youtube.findViewById<View>(R.id.bonus_social).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        assertEquals("https://www.youtube.com/channel/exampleapp",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        StartSupport.settle()

        val server = StartSupport.server.backend().user(uid)
        assertEquals(50, server.getInt("credits"))
        assertTrue(server.getJSONArray("sb_items").getJSONObject(0).getBoolean("redeemed"))
        assertEquals(50, UserManager.getLocalUser()!!.credits)
        assertEquals(View.VISIBLE, youtube.findViewById<View>(R.id.completion_tick).visibility)
    }

    /** Branch has no key here, so the invite link stays empty: the screen still opens with the user's invite offer. */
    @Test
    fun inviteCardOpensTheInviteScreen() {
        StoredUser.complete()
        val main = bonusTab()
        // the invite row's card (the tab's other rows carry unused views of the same id)
        all(main.findViewById(R.id.main), R.id.bonus_invite)
            .first { texts(it.parent as View).contains(main.getString(R.string.bonus_units_invite_title_emoji)) }.performClick()
        StartSupport.settle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(InviteActivity::class.java.name, next.component!!.className)
        val invite = Robolectric.buildActivity(InviteActivity::class.java, next).setup().get()
        StartSupport.settle()
        assertFalse(invite.isFinishing)
        assertTrue(texts(invite.window.decorView).contains(invite.getString(R.string.bonus_units_invite_title)))
        assertTrue(invite.findViewById<TextView>(R.id.invite_description).text.isNotEmpty())
    }
}
