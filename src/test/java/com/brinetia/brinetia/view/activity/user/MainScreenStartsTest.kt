package com.brinetia.brinetia.view.activity.user

import android.app.AlarmManager
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import com.brinetia.brinetia.scheduler.receiver.notification.WakeReceiver
import com.brinetia.brinetia.scheduler.schedulers.BrinetiaInGameNotificationScheduler
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.storage.DataStorePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry

/** What the main screen's own start sets: the app marked open while a screen is in front, and a new user's tips. */
class MainScreenStartsTest : AppTest() {

    @Test
    fun inGameNotificationsWaitWhileTheAppIsInFrontAndComeForTheLastGameOnceItIsLeft() {
        val app = RuntimeEnvironment.getApplication()
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        // the player launched a game from the app; without usage access the app's own foreground state decides
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        CommonGameManager.recordGameLaunch(app, PID)
        assertFalse(BrinetiaInGameNotificationScheduler.canShowInGameNotification(app, PID))

        // the player goes back to the game
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        assertTrue(BrinetiaInGameNotificationScheduler.canShowInGameNotification(app, PID))
    }

    @Test
    fun aNewUsersLoadSchedulesTheTipAlarmAndTakesUpThePendingTip() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StartSupport.server.backend()
        backend.setFeature("new_user_tips", true, null)
        try {
            // no tip alarm scheduled yet, and the day-1 tip's notification shown (the prefs outlive a test in this JVM)
            DataStorePrefs.remove(app, "notifications_scheduled")
            DataStorePrefs.saveBoolean(app, "show_day_1_dialog", true)
            StoredUser.complete()
            StartSupport.follow(LaunchActivity::class.java)
            StartSupport.settle()
        } finally {
            backend.setFeature("new_user_tips", false, null)
        }

        assertTrue(DataStorePrefs.getBoolean(app, "notifications_scheduled"))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(1, alarms.count { shadowOf(it.operation).savedIntent.getIntExtra("alarm_type", -1) == 19 })
        assertFalse(DataStorePrefs.getBoolean(app, "show_day_1_dialog"))
    }

    @Test
    fun theScreenOnReceiverIsRegisteredOnceAndGoesWithTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        fun wakeReceivers() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is WakeReceiver }
        // the manifest's own, which Robolectric registers with the app
        val declared = wakeReceivers()
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        val instrumentation = InstrumentationRegistry.getInstrumentation()

        // a logout asks the next resume to build the screen again, as after signing in anew
        instrumentation.callActivityOnPause(main)
        MainActivity.setShouldCreate(true)
        instrumentation.callActivityOnResume(main)
        StartSupport.settle()
        assertEquals(declared + 1, wakeReceivers())

        instrumentation.callActivityOnPause(main)
        instrumentation.callActivityOnStop(main)
        instrumentation.callActivityOnDestroy(main)
        assertEquals(declared, wakeReceivers())
    }

    private companion object {
        /** A game the server stand-in ships (games.json). */
        const val PID = "com.example.games.orbitrunner"
    }
}
