package com.brinetia.brinetia.view.activity.user

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Own profile (tab 6) → More → global leaderboard → a player's public profile → follow, against the
 * server stand-in; its followers count opens the follow list.
 */
class LeaderboardsTest : AppTest() {

    private fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun leaderboardRanksPlayersByUnitsAndOpensTheTopPlayersProfileToFollow() {
        val me = StoredUser.complete()
        val backend = StartSupport.server.backend()
        val champ = "champ${StartSupport.nameNumber()}"
        val champUid = backend.createUser(champ, "secret-pass", JSONObject().put("credits", 2_000_000))
        backend.setCredits(me.uid, 1_999_999)

        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(6)
        StartSupport.settle()
        main.findViewById<View>(R.id.dots_button).performClick()
        StartSupport.settle()
        val more = next(MoreActivity::class.java)
        // a tap on the row lands on its inner shrink view, which holds the listener
        more.findViewById<View>(R.id.leaderboard_row).findViewById<View>(R.id.shrink).performClick()
        val board = next(GlobalLeaderboardActivity::class.java)
        StartSupport.settle(3000)

        val first = board.findViewById<View>(R.id.first_place_card)
        val second = board.findViewById<View>(R.id.second_place_card)
        assertEquals(champ, first.findViewById<TextView>(R.id.top_name).text.toString())
        assertEquals(me.username, second.findViewById<TextView>(R.id.top_name).text.toString())

        first.findViewById<View>(R.id.leaderboard_click).performClick()
        val profile = next(LeaderboardProfile::class.java)
        StartSupport.settle()
        assertEquals(champUid, profile.uid)
        assertEquals(champ.uppercase(), profile.findViewById<TextView>(R.id.profile_username).text.toString())
        assertEquals("0", profile.findViewById<TextView>(R.id.followers_value).text.toString())

        profile.findViewById<View>(R.id.follow_button).performClick()
        StartSupport.settle()
        assertTrue(backend.following(me.uid).contains(champUid))
        assertEquals("1", profile.findViewById<TextView>(R.id.followers_value).text.toString())

        // its followers count opens the current follow list screen for that player, which lists me
        profile.findViewById<View>(R.id.follower_click).performClick()
        val followers = next(UserListActivity::class.java)
        StartSupport.settle()
        assertEquals(champUid, followers.uid)
        val list = followers.findViewById<RecyclerView>(R.id.user_list).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertTrue(texts(list).toString(), texts(list).contains(me.username))
    }
}
