package com.brinetia.brinetia.view.activity.user

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.dialog.achievement.AchievementCompleteDialog
import com.brinetia.timetracking.model.models.time.PlaySession
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** A game achievement the server reports completed, shown by the main screen. */
class AchievementsTest : AppTest() {

    @Test
    fun aCompletedGameAchievementShowsItsDialogOnce() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StartSupport.server.backend()
        val user = StoredUser.complete()
        // no games cached on the device yet, as profile set-up leaves it (the caches outlive a test in this JVM)
        GameManager.clearGames(app, user.uid)
        runBlocking { GameListManager.clearGames(app) }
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
        try {
            // one screen on: the achievement dialog the main screen opens is collected below
            val main = StartSupport.follow(LaunchActivity::class.java, maxScreens = 1) as MainActivity
            val dialogs = mutableListOf<Intent>()
            fun collect() = generateSequence { shadowOf(app).nextStartedActivity }
                .filterTo(dialogs) { it.component?.className == AchievementCompleteDialog::class.java.name }
            // the main screen's achievement sync asks the server about the installed game
            val end = System.currentTimeMillis() + 15000
            while (dialogs.isEmpty() && System.currentTimeMillis() < end) {
                StartSupport.settle(200)
                collect()
            }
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
}
