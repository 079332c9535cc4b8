package com.brinetia.brinetia.view.activity.user

import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.toggle.ToggleView
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screen: the anonymity switch reaches the server (user/anon), the theme switch the stored theme. */
class SettingsTest : AppTest() {

    @Test
    fun anonymityReachesTheServerAndTheThemeIsStoredAndApplied() {
        val user = StoredUser.complete()
        assertEquals(MainActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        settings.findViewById<ToggleView>(R.id.anonymous_switch).performClick()
        StartSupport.settle()
        assertTrue(StartSupport.server.backend().user(user.uid).getBoolean("anon"))
        assertTrue(UserManager.getLocalUser()!!.anon)

        // the device is in light mode: the (dark theme) switch is off, and turning it on stores the dark theme
        try {
            assertTrue(AppState.isLightMode)
            val theme = settings.findViewById<ToggleView>(R.id.theme_switch)
            assertEquals(ToggleView.STATE_OFF, theme.state)
            while (app.nextStartedActivity != null) Unit
            theme.performClick()
            assertEquals("0", PrefUtils.getStringNullable("current_app_theme"))
            assertFalse(AppState.isLightMode)
            // once the switch has moved, the screens restart in the new theme, back to the settings
            // (Robolectric hands the started activities back newest first)
            StartSupport.settle(600)
            assertTrue(settings.isFinishing)
            val restarted = generateSequence { app.nextStartedActivity }.map(Intent::getComponent).map { it!!.className }.toList()
            assertEquals(listOf(MainActivity::class.java, MoreActivity::class.java, SettingsActivity::class.java).map { it.name },
                restarted.reversed())
        } finally {
            AppState.uiModeCached = false
            AppState.cachedUiMode = -1
        }
    }
}
