package com.brinetia.brinetia.view.activity.contest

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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contest the server runs, shown on the bonus tab, joined from its details page and listed among its participants. */
class ContestTest : AppTest() {

    /** Taps [view] and opens the contest screen it starts. */
    private fun open(view: View): ContestActivity {
        view.performClick()
        val screen = Robolectric.buildActivity(ContestActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        StartSupport.settle()
        return screen
    }

    @Test
    fun joiningTheContestListsTheUserAmongItsParticipants() {
        val backend = StartSupport.server.backend()
        backend.setContest("Spring sprint", "750 units")
        try {
            ContestManager.clearContest() // as a new process starts: the singleton outlives a test in this JVM
            val user = StoredUser.complete()
            val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
            // the main screen loads the contest; the user opens the bonus tab once it is in
            StartSupport.settleUntil { ContestManager.currentContest != null }
            main.findViewById<View>(R.id.bonus_tab).findViewById<View>(R.id.shrink).performClick()
            // the tab's contest card shows the prize the server sent
            var card: View? = null
            scrollUntil(main.findViewById(R.id.bonus_recycler)) { card = views(main.findViewById(R.id.main), R.id.bonus_contest).firstOrNull { texts(it.parent as View).contains("750 units") }; card != null }

            val details = open(card!!)
            assertTrue(texts(details.window.decorView).contains("Spring sprint"))
            assertFalse(texts(details.window.decorView).contains(user.username))
            details.findViewById<View>(R.id.contest_button).performClick()
            StartSupport.settle()
            val contestId = ContestManager.currentContest!!.contestId
            assertEquals(user.uid, backend.contestants(contestId).last())
            assertTrue(ContestManager.currentContest!!.joined)

            val participants = open(card!!)
            assertTrue(texts(participants.window.decorView).contains(user.username))
        } finally {
            backend.setContest(null, null)
        }
    }
}
