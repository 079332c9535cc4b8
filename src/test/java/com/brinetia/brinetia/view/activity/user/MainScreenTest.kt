package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import unnamed.DeeplinkData

/** What the main screen starts on its own for its user, with nothing opened. */
class MainScreenTest : AppTest() {

    @Test
    fun theMainScreenLoadsTheContestSendsTheDeepLinkFlagAndHandlesLaterDeeplinks() {
        val app = RuntimeEnvironment.getApplication()
        ContestManager.clearContest()
        val user = StoredUser.complete()
        runBlocking {
            // a deep-link flag the server has not taken yet, and a live-ops dialog answered earlier
            DataStorePrefs.saveStringSuspend(app, "deep_link_flag", "spring-invite")
            DataStorePrefs.setLongSuspend(app, "deep_link_expiry_flag", System.currentTimeMillis() + 86_400_000L)
            DataStorePrefs.saveBooleanSuspend(app, "LIVEOPS_DIALOG_COMPLETE", true)
        }
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        StartSupport.settle()

        // the user observer's onUserUpdated fetched the contests for the top bar's contest item
        assertEquals("Weekly race", ContestManager.currentContest?.title)
        // the pending flag went to the server, which took it, so it is no longer kept
        assertEquals(listOf("spring-invite"), StartSupport.server.backend().attributionFlags(user.uid!!))
        assertEquals("", runBlocking { DataStorePrefs.getStringSuspend(app, "deep_link_flag") })
        // the answered dialog's live-ops refresh ran once and its flag was reset
        assertFalse(runBlocking { DataStorePrefs.getBooleanSuspend(app, "LIVEOPS_DIALOG_COMPLETE", true) })

        // a deeplink stored while the main screen is up is taken up at once, not at the next resume
        runBlocking { main.deeplinkViewModel.repository.save(DeeplinkData("spring-event", "", "")) }
        StartSupport.settle()
        assertNull(runBlocking { main.deeplinkViewModel.repository.pending() })
    }
}
