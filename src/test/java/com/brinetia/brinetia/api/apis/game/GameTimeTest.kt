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
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.net.ConnectivityManager
import com.brinetia.timetracking.model.singleton.time.PlayTimeManager
import com.brinetia.timetracking.scheduler.service.TimeService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowUsageStatsManager

/** Play time as the app tracks it while a game runs (TimeService, PlayTimeManager), and the daily play pop-ups of a launch. */
class GameTimeTest : AppTest() {

    /**
     * The user starts a game from the main screen, which goes to the back: the time service sees the
     * game come to the front, then the app again 150 s later, with no network then, so it keeps the
     * session's time; back on the main screen, online, the app takes the time to send it. This build's
     * install is not the signed one, so the app's install check (FraudUtils.validateInstall) keeps it
     * from the server (install/addtime has only the launch's 1 ms install probe).
     */
    @Test
    fun playedTimeIsKeptOfflineAndTakenForSendingOnReturn() {
        val app = RuntimeEnvironment.getApplication()
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java)
        TimeTrackingUtils.launchGame(main, GameManager.getGame(PID)!!)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == TimeService::class.java.name }
        val service = Robolectric.buildService(TimeService::class.java, start).create().startCommand(0, 1)
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        try {
            val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
            fun inFront(pkg: String) = usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setClass("$pkg.Main")
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).setTimeStamp(System.currentTimeMillis()).build())
            inFront(PID)
            StartSupport.settleUntil { service.get().session?.name == PID } // the service checks the app in front every 2 s
            ShadowSystemClock.advanceBy(Duration.ofSeconds(150))
            network.setActiveNetworkInfo(null)
            inFront(app.packageName)
            StartSupport.settleUntil { PlayTimeManager.peekTime() != null }
            val kept = PlayTimeManager.peekTime()!!
            assertEquals(PID, kept.pid)
            assertTrue(kept.time.toString(), kept.time in 150_000L until 160_000L)

            network.setActiveNetworkInfo(online)
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
            StartSupport.settle()
            assertNull(PlayTimeManager.peekTime())
            assertTrue(StartSupport.server.backend().playTime(uid, PID) < 1000)
        } finally {
            network.setActiveNetworkInfo(online)
            service.destroy()
        }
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

    /** A game launched from the main screen starts the time service once, with the game (BrinetiaTimePlayConfiguration.startTimeService). */
    @Test
    fun aGameLaunchStartsTheTimeServiceOnce() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        generateSequence { app.nextStartedService }.count() // the starts of the launch itself
        TimeTrackingUtils.launchGame(main, GameManager.getGame(PID)!!)
        val starts = generateSequence { app.nextStartedService }.filter { it.component?.className == TimeService::class.java.name }
        assertEquals(listOf(PID), starts.map { it.getStringExtra("launched_game_extra") }.toList())
    }

    private companion object {
        /** A game the server stand-in ships (games.json). */
        const val PID = "com.example.games.orbitrunner"
        /** A shipped game with achievements, whose launches the app reports. */
        const val ACHIEVEMENTS_PID = "com.example.games.castlekeep"
    }
}
