package com.brinetia.brinetia.view.activity.user

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.room.InvalidationTracker
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.database.AppDatabase
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.dialog.achievement.AchievementCompleteDialog
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.timetracking.model.models.time.PlaySession
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import com.brinetia.brinetia.model.models.badge.TimeConditionBadge
import org.junit.Assert.assertFalse

/** A game achievement the server reports completed, shown by the main screen once. */
class AchievementsTest : AppTest() {

    @Test
    fun aCompletedGameAchievementShowsItsDialogOnce() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StartSupport.server.backend()
        val user = StoredUser.complete()
        // the game is on the device and was played for the ten minutes its achievement asks
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PID
            applicationInfo = ApplicationInfo().apply { packageName = PID }
        })
        val session = PlaySession(PID)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        session.setEndTime()
        runBlocking { GameApi(app).addGameTime(session.toPlayTime(), "", false) }
        backend.setFeature("game_details", true, JSONObject().put("game_achievements", true))
        val dialogs = mutableListOf<Intent>()
        fun collect() = generateSequence { shadowOf(app).nextStartedActivity }
            .filterTo(dialogs) { it.component?.className == AchievementCompleteDialog::class.java.name }
        try {
            // no games cached and no completed achievement shown on this device yet (the caches and prefs outlive a test in this JVM)
            GameManager.clearGames(app, user.uid)
            runBlocking {
                GameListManager.clearGames(app)
                DataStorePrefs.deleteSuspend(app, "unique_completed_achievements")
            }
            // The one database outlives a test too (emptied of achievements here), and the main screens earlier tests
            // left open still watch its completed achievements: whichever screen's emitter takes the new one first
            // records it as shown, and the other screens then drop it. Only the screen under test watches it here.
            val database = AppDatabase.getInstance(app)
            runBlocking { database.gameAchievementDao().clearAllAchievements() }
            val tracker = database.invalidationTracker
            @Suppress("UNCHECKED_CAST")
            val watchers = (tracker.javaClass.getMethod("getObserverMap\$room_runtime_release").invoke(tracker) as Iterable<Map.Entry<InvalidationTracker.Observer, Any>>)
                .map { it.key }.filter { "gameAchievements" in it.javaClass.getMethod("getTables\$room_runtime_release").invoke(it) as Array<*> }
            watchers.forEach(tracker::removeObserver)
            // one screen on: the achievement dialog the main screen opens is collected below
            val main = StartSupport.follow(LaunchActivity::class.java, maxScreens = 1) as MainActivity
            // The sync the screen starts in its set-up waits on the keep-playing games (the games tab's fetch) for
            // 2 + 3 s of main-looper time, and on the server's features; when they come later it finds nothing,
            // and its once-a-minute time stamp (kept in the app's prefs for the whole JVM) stops any other sync.
            // So: wait until both are in, then sync as the set-up does, past the stamp.
            val end = System.currentTimeMillis() + 15000
            while (System.currentTimeMillis() < end && !(GameListManager.getKeepPlayingList()?.getPids().orEmpty().contains(PID)
                        && run { FeatureManager.updateFeatures(main); GameAchievement.isGameAchievementsEnabled(main) })) {
                StartSupport.settle(200)
            }
            runBlocking { DataStorePrefs.setLongSuspend(app, "LAST_FETCHED_TIME", 0L) }
            main.userViewModel.onActivityReady(main)
            val shown = System.currentTimeMillis() + 10000
            while (collect().isEmpty() && System.currentTimeMillis() < shown) StartSupport.settle(200)
            assertEquals(listOf("${PID}_play10min"), dialogs.map { (it.getSerializableExtra("ACHIEVEMENT") as GameAchievement).achievementId })

            // shown once: the next pending-dialog check, as each screen event makes, opens no other
            main.showPendingDialogs()
            StartSupport.settle()
            collect()
            assertEquals(1, dialogs.size)
        } finally {
            backend.setFeature("game_details", false, null)
        }
    }

    private companion object {
        /** A game the server stand-in ships (games.json). */
        const val PID = "com.example.games.orbitrunner"
    }

    @Test
    fun aStreakBadgeAnswersForEachOfItsDaysWithoutPerDayTimes() {
        // a 3-day streak of 30 minutes a day, one day done, as the server sends it: no per-day times
        val badge = TimeConditionBadge(JSONObject()
            .put("condition", JSONObject().put("multi", 1).put("maxt", 1_800_000))
            .put("status", JSONObject().put("dir", 1).put("t_played", 600_000))
            .put("goal", JSONObject().put("dir", 3)))
        for (day in 0 until badge.goalDaysInRow) {
            assertFalse(badge.isSpecificDayBroken(day))
            assertEquals(0, badge.getSingleDayProgress(day))
        }
    }
}
