package com.brinetia.brinetia.api.apis.game

import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.notification.model.inGame.DailyPlayCompleteInGameNotification
import com.brinetia.brinetia.notification.model.inGame.DailyPlayRewardInGameNotification
import com.brinetia.brinetia.scheduler.schedulers.BrinetiaInGameNotificationScheduler
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.timetracking.util.TimeTrackingUtils
import org.robolectric.Shadows.shadowOf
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

    /** A game launched after the day's play was completed shows the daily play pop-ups (streak, reward) over the game (badges/game/launch). */
    @Test
    fun launchAfterTheDailyPlayShowsItsStreakAndReward() {
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java)
        StartSupport.server.backend().addPlayTime(uid, ACHIEVEMENTS_PID, 5 * 60_000L)

        TimeTrackingUtils.launchGame(main, GameManager.getGame(ACHIEVEMENTS_PID)!!)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main) // the game comes to the front
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var shown: List<*>? = null
        val end = System.currentTimeMillis() + 20_000
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // the pop-ups' cooldown reads the wall clock, which idleFor does not move: age the last one shown as 5 s would
            BrinetiaInGameNotificationScheduler.setLastShownTimestamp(BrinetiaInGameNotificationScheduler.getLastShownTimestamp() - 5_000)
            Thread.sleep(100)
            shown = generateSequence { app.nextStartedService }.mapNotNull { it.getSerializableExtra("inGameNotis") as? List<*> }
                .firstOrNull { notis -> notis.any { it is DailyPlayCompleteInGameNotification } }
        }
        assertEquals(1, shown!!.filterIsInstance<DailyPlayCompleteInGameNotification>().single().dailyPlayStreak)
        assertEquals(5, shown.filterIsInstance<DailyPlayRewardInGameNotification>().single().dailyPlayReward)
    }

    private companion object {
        /** A game the server stand-in ships (games.json). */
        const val PID = "com.example.games.orbitrunner"
        /** A shipped game with achievements, whose launches the app reports. */
        const val ACHIEVEMENTS_PID = "com.example.games.castlekeep"
    }
}
