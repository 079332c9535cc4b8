package com.brinetia.timetracking.model.singleton.time

import com.brinetia.timetracking.model.models.time.PlaySession
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class PlayTimeManagerTest {

    private fun session(pid: String, seconds: Long, finished: Boolean = true) = PlaySession(pid).also {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        if (finished) it.setEndTime()
    }

    @Test
    fun unsentTimeIsHeldForTheFirstGameOnlyAndHandedOutOnce() {
        PlayTimeManager.addTime(session("com.game.a", 30))
        PlayTimeManager.addTime(session("com.game.a", 10, finished = false))
        PlayTimeManager.addTime(session("com.game.b", 50))
        PlayTimeManager.addTime(session("com.game.a", 20))

        val pending = PlayTimeManager.getTime()!!
        assertEquals("com.game.a", pending.pid)
        assertEquals(50_000L, pending.time)
        assertNull(PlayTimeManager.getTime())
    }
}
