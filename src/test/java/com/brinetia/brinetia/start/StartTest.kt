package com.brinetia.brinetia.start

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.drawable.dots.DotCount
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.signUp.BirthdayGenderActivity
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.signUp.WalkthroughActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.onboarding.view.activity.OnboardingActivity
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Test

/** The start, from the launcher through the app's routing, against the local server stand-in. */
class StartTest : AppTest() {

    /** With the onboarding entry screens on and the walkthrough off, a new user lands on the onboarding entry. */
    @Test
    fun newUserReachesTheEntryScreen() {
        val backend = StartSupport.server.backend()
        val screens = JSONObject().put("entry", "signup").put("entry_guest", true)
        backend.setFeature("signup_screens", true, JSONObject(screens.toString()).put("walkthrough", "off"))
        try {
            assertEquals(OnboardingActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
        } finally {
            backend.setFeature("signup_screens", true, screens)
        }
    }

    /** A new user lands on the walkthrough: a dot per page, the current page's dot the larger, moving on Next. */
    @Test
    fun newUserSeesTheWalkthroughDots() {
        PrefUtils.removeFromPrefs("walkthrough_seen") // a device it was never shown on (the preferences outlive a test in this JVM)
        val walkthrough = StartSupport.follow(LaunchActivity::class.java)
        assertEquals(WalkthroughActivity::class.java, walkthrough.javaClass)
        val dots = walkthrough.findViewById<DotCount>(R.id.dotCount)
        fun activeDot(): Int {
            val heights = (0 until dots.childCount).map { dots.getChildAt(it).layoutParams.height }
            assertEquals(3, heights.size)
            assertEquals(1, heights.count { it == heights.max() })
            return heights.indexOf(heights.max())
        }
        assertEquals(0, activeDot())
        walkthrough.findViewById<View>(R.id.next).performClick()
        assertEquals(1, activeDot())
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
