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
import org.junit.Test

/** The start, from the launcher through the app's routing, against the local server stand-in. */
class StartTest : AppTest() {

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
