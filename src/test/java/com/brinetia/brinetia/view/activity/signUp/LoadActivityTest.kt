package com.brinetia.brinetia.view.activity.signUp

import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.api.repository.user.UserDataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The load screen: shown when the user data asks for it, it loads the games and moves on to the main screen. */
class LoadActivityTest : AppTest() {

    @Test
    fun theLoadScreenLoadsThenOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        StoredUser.complete()
        UserDataRepository(app).setShowLoad(true)
        assertEquals(LoadActivity::class.java, StartSupport.follow(LaunchActivity::class.java, maxScreens = 1).javaClass)

        StartSupport.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertFalse(UserDataRepository(app).getShowLoad())
    }
}
