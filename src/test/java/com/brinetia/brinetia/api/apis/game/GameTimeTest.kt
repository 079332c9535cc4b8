package com.brinetia.brinetia.api.apis.game

import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.timetracking.model.models.time.PlaySession
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

/**
 * A finished play session of a game, sent as the time service sends it (install/addtime): the
 * server credits the user for the game's time, and the app reads the new balance from the answer.
 */
class GameTimeTest : AppTest() {

    @Test
    fun playedTimeIsCreditedPerWholeMinute() {
        val uid = StoredUser.complete().uid
        val session = PlaySession(PID)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(150))
        session.setEndTime()

        val answer = runBlocking { GameApi(RuntimeEnvironment.getApplication()).addGameTime(session.toPlayTime(), "", false) }

        val stats = (answer as ResultWrapper.Success).data.first
        val backend = StartSupport.server.backend()
        assertEquals(150_000L, backend.playTime(uid, PID))
        assertEquals(2, backend.user(uid).getInt("credits"))
        assertEquals(2, stats.units)
        assertEquals(2, stats.playerUnitsAdded)
        assertEquals(150_000L, stats.userTimePlayed)
    }

    private companion object {
        /** A game the server stand-in ships (games.json). */
        const val PID = "com.example.games.orbitrunner"
    }
}
