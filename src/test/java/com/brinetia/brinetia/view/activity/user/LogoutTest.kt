package com.brinetia.brinetia.view.activity.user

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.loopj.android.http.PersistentCookieStore
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager

/** Own profile (tab 6) → More → Log out: the server session ends, the local user is gone, the entry screen opens. */
class LogoutTest : AppTest() {

    /** The envelope's "res" of a profile request made with the session cookie [sid]. */
    private fun profileAnswer(sid: String): Int {
        val connection = URL(StartSupport.server.baseUrl() + "user/profile").openConnection() as HttpURLConnection
        connection.setRequestProperty("Cookie", "sid=$sid")
        return JSONObject(connection.inputStream.bufferedReader().readText()).getInt("res")
    }

    @Test
    fun loggingOutEndsTheSessionClearsTheUserAndReturnsToTheEntryScreen() {
        val application = RuntimeEnvironment.getApplication()
        // usage access granted on an earlier run, and the app in front: logout redirects only then
        shadowOf(application.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), application.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(application.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(application.packageName)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).setTimeStamp(System.currentTimeMillis()).build())
        StoredUser.complete()
        val sid = PersistentCookieStore(application).cookies.first { it.name == "sid" }.value
        assertEquals(200, profileAnswer(sid))
        val app = shadowOf(application)

        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(6)
        StartSupport.settle()
        main.findViewById<View>(R.id.dots_button).performClick()
        StartSupport.settle()
        val more = Robolectric.buildActivity(MoreActivity::class.java, app.nextStartedActivity).setup().get()
        more.findViewById<View>(R.id.logout_row).findViewById<View>(R.id.shrink).performClick()
        StartSupport.settle(3000)

        assertEquals(433, profileAnswer(sid))
        assertNull(UserManager.getLocalUser())
        assertNull(runBlocking { UserManager.userRepository.userDao.getMyUserAsync() })
        val entry = NavigationManager.getEntryScreenIntent(application).component!!.className
        assertEquals(entry, app.nextStartedActivity.component!!.className)
        assertTrue(more.isFinishing)
    }
}
