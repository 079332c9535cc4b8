package com.brinetia.onboarding.navigation.action

import androidx.navigation.NavHostController
import com.brinetia.onboarding.module.singleton.OnboardingModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EntryNavActionsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun decliningTheTermsHandsOverToTheHostsSignOut() {
        var signOuts = 0
        var completions = 0
        OnboardingModule(context).getSignupIntent({ completions++ }, { signOuts++ })

        EntryNavActions(NavHostController(context)).declineTermsAndClose(context)

        assertEquals(1, signOuts)
        assertEquals(0, completions)
    }
}
