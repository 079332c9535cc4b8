package com.brinetia.brinetia.view.activity.user

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile tab → followers list's "find people" → user search: typing suggests names, a submitted query lists the users the server knows by it. */
class UserSearchTest : AppTest() {

    /** Types [query] into the search box and submits it with the keyboard's search key. */
    private fun submit(search: UserSearchActivity, query: String) {
        val box = search.findViewById<EditText>(R.id.search_box)
        box.setText(query)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartSupport.settle()
    }

    @Test
    fun typingSuggestsAndSubmittingListsTheMatchingUserAndANameNobodyHasShowsTheEmptyState() {
        StoredUser.complete()
        val stamp = StartSupport.nameNumber()
        val friend = "pal$stamp"
        StartSupport.server.backend().createUser(friend, "secret-pass", null)
        StartSupport.server.backend().createUser("other$stamp", "secret-pass", null)

        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(6)
        StartSupport.settle()
        main.findViewById<View>(R.id.follower_click).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val followers = Robolectric.buildActivity(UserListActivity::class.java, app.nextStartedActivity).setup().get()
        StartSupport.settle()
        followers.findViewById<View>(R.id.friend_button).performClick()
        val intent = app.nextStartedActivity
        assertEquals(UserSearchActivity::class.java.name, intent.component!!.className)
        val search = Robolectric.buildActivity(UserSearchActivity::class.java, intent).setup().get()

        search.findViewById<EditText>(R.id.search_box).setText(friend.dropLast(1))
        StartSupport.settle()
        val suggestions = search.findViewById<RecyclerView>(R.id.suggestions).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertEquals(View.VISIBLE, suggestions.visibility)
        assertTrue(texts(suggestions).toString(), texts(suggestions).contains(friend))

        submit(search, friend)
        val results = search.findViewById<RecyclerView>(R.id.search_results).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertEquals(View.VISIBLE, results.visibility)
        val shown = texts(results)
        assertTrue(shown.toString(), shown.contains(friend))
        assertFalse(shown.toString(), shown.contains("other$stamp"))

        submit(search, "nobody$stamp")
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.empty_results).visibility)
        assertEquals(View.GONE, results.visibility)

        // the same query submitted twice before its answer (a suggestion picked, then the search key) lists its users
        submit(search, "other$stamp")
        val box = search.findViewById<EditText>(R.id.search_box)
        box.setText(friend)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartSupport.settle()
        assertEquals(View.VISIBLE, results.visibility)
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 1080, 1920)
        val again = texts(results)
        assertTrue(again.toString(), again.contains(friend))
        assertFalse(again.toString(), again.contains("other$stamp"))
    }
}
