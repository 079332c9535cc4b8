package com.brinetia.brinetia.view.views.bonus

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.view.sheet.bonus.InviteSheet
import com.brinetia.common.model.models.bonus.ReferralBoost
import kotlinx.coroutines.runBlocking
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.bonus.InviteActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The bonus tab (main screen tab 7): a social page followed for units, and the invite card. */
class BonusTabTest : AppTest() {

    /** A stored user's main screen on the bonus tab. */
    private fun bonusTab(): MainActivity {
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(7)
        StartSupport.settle()
        return main
    }

    /** The social pages the server lists with the user are the tab's social rows; following one credits its reward. */
    @Test
    fun followingASocialPageCreditsItsReward() {
        val pages = JSONArray().put(JSONObject().put("type", "facebook").put("reward", 40).put("redeemed", false))
            .put(JSONObject().put("type", "naver").put("reward", 15).put("redeemed", true))
        val uid = StoredUser.complete(JSONObject().put("sb_items", pages)).uid
        val main = bonusTab()
        fun rows() = views(main.findViewById(R.id.main), R.id.bonus_social).map { it.parent as View }
        val social = listOf(R.string.bonus_units_social_facebook, R.string.bonus_units_social_naver, R.string.bonus_units_social_youtube,
            R.string.bonus_units_social_twitter, R.string.bonus_units_social_instant_grams).map { main.getString(it) }
        fun title(row: View) = texts(row).firstOrNull { it in social }
        scrollUntil(main.findViewById(R.id.bonus_recycler)) { rows().isNotEmpty() } // the tab is scrolled down to the social row
        // the row shows the server's two pages; the one followed before shows its tick
        val pagesRow = rows().first().parent as RecyclerView
        assertEquals(2, pagesRow.adapter!!.itemCount)
        pagesRow.scrollToPosition(1)
        StartSupport.settle(300)
        val naver = rows().single { title(it) == social[1] }
        assertEquals(View.VISIBLE, naver.findViewById<View>(R.id.completion_tick).visibility)
        pagesRow.scrollToPosition(0)
        StartSupport.settle(300)
        val facebook = rows().first()
        assertEquals(social[0], title(facebook))
        assertNotEquals(View.VISIBLE, facebook.findViewById<View>(R.id.completion_tick).visibility)

        // the row asks first; "follow" opens the page, and the bonus is claimed five seconds later
        facebook.findViewById<View>(R.id.bonus_social).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        assertEquals("https://www.facebook.com/exampleapp/",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        StartSupport.settle()

        val server = StartSupport.server.backend().user(uid)
        assertEquals(40, server.getInt("credits"))
        assertTrue(server.getJSONArray("sb_items").getJSONObject(0).getBoolean("redeemed"))
        assertEquals(40, UserManager.getLocalUser()!!.credits)
        assertEquals(View.VISIBLE, facebook.findViewById<View>(R.id.completion_tick).visibility)
    }

    /** Branch has no key here, so the invite link stays empty: the screen still opens with the user's invite offer. */
    @Test
    fun inviteCardOpensTheInviteScreen() {
        StoredUser.complete()
        val main = bonusTab()
        // the invite row's card (the tab's other rows carry unused views of the same id), once the tab is scrolled down to it
        fun card() = views(main.findViewById(R.id.main), R.id.bonus_invite)
            .firstOrNull { texts(it.parent as View).contains(main.getString(R.string.bonus_units_invite_title_emoji)) }
        scrollUntil(main.findViewById(R.id.bonus_recycler)) { card() != null }
        card()!!.performClick()
        StartSupport.settle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(InviteActivity::class.java.name, next.component!!.className)
        val invite = Robolectric.buildActivity(InviteActivity::class.java, next).setup().get()
        StartSupport.settle()
        assertFalse(invite.isFinishing)
        assertTrue(texts(invite.window.decorView).contains(invite.getString(R.string.bonus_units_invite_title)))
        assertTrue(invite.findViewById<TextView>(R.id.invite_description).text.isNotEmpty())
    }

    /** An invite offer that runs out while the app is in the background closes its sheet, without a crash. */
    @Test
    fun inviteOfferEndingInTheBackgroundClosesItsSheet() {
        StoredUser.complete()
        StartSupport.follow(LaunchActivity::class.java)
        val now = System.currentTimeMillis()
        runBlocking {
            ReferralBoostRepository(RuntimeEnvironment.getApplication()).setReferralBoost(ReferralBoost("invite-boost", now - 60_000, now + 5_000, 1f, 500, 200, "game_level", 5))
        }
        val screen = Robolectric.buildActivity(InviteActivity::class.java).setup()
        val sheet = InviteSheet.create()
        sheet.show(screen.get())
        StartSupport.settle()
        assertTrue(sheet.isAdded)

        screen.pause().saveInstanceState(Bundle()).stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(sheet.isAdded)
    }
}
