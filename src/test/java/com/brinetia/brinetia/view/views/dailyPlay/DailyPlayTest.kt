package com.brinetia.brinetia.view.views.dailyPlay

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Process
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayCompleteActivity
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.model.models.time.PlaySession
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowUsageStatsManager
import unnamed.DailyPlayProgressDrawable

/** Daily play: the top bar's drop-down shows the day's play the server counted; playing the day's goal opens the complete screen. */
class DailyPlayTest : AppTest() {

    /** The daily play drop-down (drop_down_daily_play), bound as the top bar opens it. */
    private fun dropDown(main: MainActivity): DailyPlayView =
        (LayoutInflater.from(main).inflate(R.layout.drop_down_daily_play, null) as DailyPlayView).also {
            it.bind()
            // the ring's animator runs 1.5 s once the badges answer
            StartSupport.settleUntil { (it.findViewById<ImageView>(R.id.daily_play_progress_main).drawable as? DailyPlayProgressDrawable)?.animator?.isRunning == false }
        }

    /**
     * [minutes] of a game, sent as the time service's sendGameTime sends a finished session and then
     * marks the badges out of date (its install-integrity check stops it under the test host).
     */
    private fun play(main: MainActivity, minutes: Long) {
        val session = PlaySession(PID)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes))
        session.setEndTime()
        runBlocking { GameApi(main).addGameTime(session.toPlayTime(), "", false) }
        UserBadgeManager.setBadgesToDirty()
    }

    @Test
    fun playShowsAsProgressAndTheDaysGoalOpensTheCompleteScreen() {
        // the app is in the foreground, as the usage stats report it
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(app.packageName)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).setTimeStamp(System.currentTimeMillis()).build())
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        val backend = StartSupport.server.backend()

        play(main, 2)
        val partial = dropDown(main)
        val ring = partial.findViewById<ImageView>(R.id.daily_play_progress_main).drawable as DailyPlayProgressDrawable
        assertEquals(0.4f, ring.progress, 0.01f)
        assertEquals("5", partial.findViewById<TextView>(R.id.current_reward).text.toString())

        val creditsBefore = backend.user(uid).getInt("credits")
        play(main, 3)
        // back on the main screen, which refreshes the streak in the top bar
        main.refreshTabCounts()
        StartSupport.settleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(DailyPlayCompleteActivity::class.java.name, started.component!!.className)
        val badge = started.getSerializableExtra("dailyPlayBadge") as DailyPlayBadge
        assertEquals(1, badge.currentStreak)
        assertEquals(creditsBefore + 3 + badge.getReward(0), backend.user(uid).getInt("credits"))
    }

    @Test
    fun theRingsLabelSitsAtTheCentreOfTheEnlargedRing() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        // the drop-down draws its ring at 1.15 times its radius, with the day's count as its label
        val ring = dropDown(main).findViewById<ImageView>(R.id.daily_play_progress_main).drawable as DailyPlayProgressDrawable
        val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        ring.draw(canvas)
        val disc = shadowOf(canvas).getDrawnCircle(0)
        assertEquals(disc.centerX, shadowOf(canvas).getDrawnTextEvent(0).x, 0.5f)
    }

    private companion object {
        /** A game the server stand-in ships (games.json). */
        const val PID = "com.example.games.orbitrunner"
    }
}
