package com.brinetia.brinetia.view.activity.contest

import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The week's contest, fetched as the top bar's contests drop-down does, joined from its details page and listed among its participants. */
class ContestTest : AppTest() {

    private fun open(main: MainActivity, id: String): ContestActivity {
        val intent = Intent(main, ContestActivity::class.java).putExtra("contest_id", id)
        val screen = Robolectric.buildActivity(ContestActivity::class.java, intent).setup().get()
        StartSupport.settle()
        return screen
    }

    @Test
    fun joiningTheContestListsTheUserAmongItsParticipants() {
        val user = StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        // the drop-down (ContestsView.bind) fetches the contests when none is cached, then opens the contest's screen
        ContestManager.fetchContests(main, null, null)
        StartSupport.settle()
        val contest = ContestManager.currentContest!!
        assertEquals("Weekly race", contest.title)

        val details = open(main, contest.contestId)
        assertTrue(texts(details.window.decorView).contains("Weekly race"))
        assertFalse(texts(details.window.decorView).contains(user.username))
        details.findViewById<View>(R.id.contest_button).performClick()
        StartSupport.settle()
        assertEquals(user.uid, StartSupport.server.backend().contestants(contest.contestId).last())
        assertTrue(ContestManager.currentContest!!.joined)

        val participants = open(main, contest.contestId)
        assertTrue(texts(participants.window.decorView).contains(user.username))
    }
}
