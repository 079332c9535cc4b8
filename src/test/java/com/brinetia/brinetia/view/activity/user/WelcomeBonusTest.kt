package com.brinetia.brinetia.view.activity.user

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.onboarding.viewModel.AccountCreationState
import com.brinetia.onboarding.viewModel.SignupViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The welcome bonus of a sign-up, shown by the main screen the new user reaches. */
class WelcomeBonusTest : AppTest() {

    @Test
    fun aNewUserIsShownTheSignupsWelcomeBonusOnce() {
        val backend = StartSupport.server.backend()
        // a device the bonus was never shown on (the app's preferences outlive a test in this JVM)
        DataStorePrefs.remove(RuntimeEnvironment.getApplication(), "welcome_bonus_key")
        backend.setWelcomeBonus(250)
        try {
            // the entry graph's guest sign-up, as its screens make it
            val entry = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java)
                .putExtra("navigation_graph", "entry_navigation_graph")
            val activity = StartSupport.follow(OnboardingActivity::class.java, entry, 0) as OnboardingActivity
            val signup = ViewModelProvider(activity)[SignupViewModel::class.java]
            signup.storeDemographics(activity, 25, Gender.FEMALE)
            signup.consentToTerms = true
            signup.signUpNewUser(activity)
            waitFor { signup.uiState.accountCreationState !is AccountCreationState.Loading }
            assertEquals(AccountCreationState.Created, signup.uiState.accountCreationState)
        } finally {
            backend.setWelcomeBonus(0)
            // the game picker the routing shows the new user next is done (it outlives this test)
            GamePickerManager.setChoicesMade()
        }
        waitFor { runBlocking { WelcomeBonusRepository().getAllBonuses() }.orEmpty().isNotEmpty() }
        ShadowSettings.setCanDrawOverlays(true)

        // the main screen (reached once the profile screens, which leave the bonus alone, are
        // done) opens the welcome-bonus screen with the server's welcome credits
        val app = shadowOf(RuntimeEnvironment.getApplication())
        StartSupport.follow(MainActivity::class.java, null, 0)
        var shown: Intent? = null
        waitFor { app.nextStartedActivity?.also { shown = it } != null }
        assertEquals(OnboardingActivity::class.java.name, shown!!.component!!.className)
        assertEquals("welcome_navigation_graph", shown!!.getStringExtra("navigation_graph"))
        @Suppress("UNCHECKED_CAST")
        val bonuses = shown!!.getSerializableExtra("welcome_bonus_extra") as List<WelcomeBonus>
        assertEquals(listOf(250), bonuses.map { it.credits })

        // and not again
        StartSupport.follow(MainActivity::class.java, null, 0)
        StartSupport.settle(3000)
        assertNull(generateSequence { app.nextStartedActivity }.firstOrNull { it.hasExtra("welcome_bonus_extra") })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) StartSupport.settle(100)
    }
}
