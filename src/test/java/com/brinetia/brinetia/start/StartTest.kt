package com.brinetia.brinetia.start

import com.brinetia.brinetia.view.activity.signUp.BirthdayGenderActivity
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.brinetia.view.activity.signUp.SplashActivity
import com.brinetia.brinetia.view.activity.signUp.WalkthroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.brinetia.brinetia.app.App
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start, from the launcher through the app's routing, against the local server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartTest {

    companion object {
        /** The server is up, and the app pointed at it, before App.onCreate builds its clients. */
        @JvmStatic @BeforeClass
        fun startServer() {
            StartSupport.server
        }
    }

    @After
    fun stopInjector() {
        StartSupport.stopApp()
    }

    @Test
    fun newUserReachesTheEntryScreen() {
        val screen = StartSupport.follow(LaunchActivity::class.java)
        assertTrue(screen.javaClass.name, screen is WalkthroughActivity || screen is OnboardingActivity || screen is SplashActivity)
    }

    @Test
    fun completeUserReachesTheMainScreen() {
        StoredUser.complete()
        assertEquals(MainActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
    }

    @Test
    fun userWithoutBirthdayIsAskedForIt() {
        StoredUser.withoutBirthday()
        assertEquals(BirthdayGenderActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
    }

    @Test
    fun userWithAnIncompleteProfileCompletesIt() {
        StoredUser.withoutConsent()
        assertEquals(CreateProfileActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
    }
}
