package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the main screen loads for its user on its own, with nothing opened. */
class MainScreenTest : AppTest() {

    @Test
    fun theRunningContestLoadsWithTheMainScreen() {
        ContestManager.clearContest()
        StoredUser.complete()
        StartSupport.follow(LaunchActivity::class.java) as MainActivity
        StartSupport.settle()
        // the user observer's onUserUpdated fetches the contests for the top bar's contest item
        assertEquals("Weekly race", ContestManager.currentContest?.title)
    }
}
