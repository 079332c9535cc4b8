package com.brinetia.brinetia.view.activity.user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Own profile (tab 6) → followers / following lists → follow back, against the server stand-in. */
class SocialTest : AppTest() {

    /** Taps the profile's [counter] and returns the user list screen it opens, once its page arrived. */
    private fun openScreen(main: MainActivity, counter: Int): UserListActivity {
        main.findViewById<View>(counter).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(UserListActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get().also { StartSupport.settle() }
    }

    /** The list of [openScreen], laid out. */
    private fun openList(main: MainActivity, counter: Int): RecyclerView =
        openScreen(main, counter).findViewById<RecyclerView>(R.id.user_list).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

    @Test
    fun followingBackAFollowerListsThemAsFollowedHereAndOnTheServer() {
        val me = StoredUser.complete()
        val backend = StartSupport.server.backend()
        val fan = "fan${StartSupport.nameNumber()}"
        val fanUid = backend.createUser(fan, "secret-pass", null)
        backend.addFollow(fanUid, me.uid)

        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(6)
        StartSupport.settle()
        val followers = openList(main, R.id.follower_click)
        val row = (0 until followers.childCount).map { followers.getChildAt(it) }.single { texts(it).contains(fan) }
        row.findViewById<View>(R.id.follow_button).performClick()
        StartSupport.settle()
        assertEquals(setOf(fanUid), backend.following(me.uid))

        val following = openList(main, R.id.following_click)
        assertTrue(texts(following).toString(), texts(following).contains(fan))
    }

    @Test
    fun userNobodyFollowsSeesTheEmptyFollowersStateWithFindPeople() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(6)
        StartSupport.settle()
        val followers = openScreen(main, R.id.follower_click)
        assertEquals(0, followers.userAdapter.itemCount)
        for (id in listOf(R.id.empty_chat_text, R.id.friend_button)) {
            assertEquals(View.VISIBLE, followers.findViewById<View>(id).visibility)
        }
    }

    /** Scrolling to the end of 30 followers loads the 31st, and the list is told of it as a row added. */
    @Test
    fun theNextPageOfFollowersIsAddedAsNewRows() {
        val me = StoredUser.complete()
        val backend = StartSupport.server.backend()
        repeat(31) {
            backend.addFollow(backend.createUser("fan${StartSupport.nameNumber()}", "secret-pass", null), me.uid)
            Thread.sleep(2)
        }
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(6)
        StartSupport.settle()
        val followers = openScreen(main, R.id.follower_click)
        assertEquals(30, followers.userAdapter.itemCount)
        val inserted = mutableListOf<Pair<Int, Int>>()
        followers.userAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        followers.userList!!.getMoreItems!!.invoke()
        StartSupport.settle()
        // the 31st follower, then the find-people row that ends the list
        assertEquals(listOf(30 to 1, 31 to 1), inserted)
    }
}
