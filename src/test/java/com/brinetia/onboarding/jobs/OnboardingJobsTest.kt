package com.brinetia.onboarding.jobs

import com.brinetia.brinetia.start.AppTest
import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.AppScreenRedirect
import com.brinetia.brinetia.model.singleton.user.TermsDeclineAction
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.BirthdayGenderActivity
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.signUp.LoginActivity
import com.brinetia.brinetia.view.activity.signUp.SplashActivity
import com.brinetia.brinetia.view.fragment.signUp.DatePickerDialogFragment
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.common.model.models.user.Gender
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.common.view.dialog.signUp.BirthdayPickerDialog
import com.brinetia.common.view.interfaces.signUp.DatePickerListener
import com.brinetia.common.viewModel.viewModels.signUp.BirthdayPickerDialogViewModel
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.navigation.action.EntryNavActions
import com.brinetia.onboarding.navigation.action.PermissionNavActions
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.onboarding.viewModel.AccountCreationState
import com.brinetia.onboarding.viewModel.AuthenticationState
import com.brinetia.onboarding.viewModel.AuthenticationType
import com.brinetia.onboarding.viewModel.PasswordLoginViewModel
import com.brinetia.onboarding.viewModel.SignupViewModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The onboarding jobs, run from OnboardingActivity through the app's providers against the local server stand-in. */
class OnboardingJobsTest : AppTest() {

    private fun onboarding(graph: String = "entry_navigation_graph"): Activity =
        StartSupport.follow(OnboardingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java).putExtra("navigation_graph", graph), 0)

    /** Settles the main looper until [done] holds, or about [millis] ms pass. */
    private fun settleUntil(millis: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) StartSupport.settle(100)
    }

    /** The entry graph's guest sign-up: demographics, consent, then the account; returns the view model. */
    private fun signUpAsGuest(activity: OnboardingActivity): SignupViewModel {
        val signup = ViewModelProvider(activity)[SignupViewModel::class.java]
        signup.storeDemographics(activity, 25, Gender.FEMALE)
        signup.consentToTerms = true
        signup.signUpNewUser(activity)
        settleUntil { signup.uiState.accountCreationState !is AccountCreationState.Loading }
        return signup
    }

    @Test
    fun guestSignupStoresTheUserAndTheServerKnowsIt() {
        val signup = signUpAsGuest(onboarding() as OnboardingActivity)

        assertEquals(AccountCreationState.Created, signup.uiState.accountCreationState)
        val uid = UserManager.getLocalUser()!!.uid
        val known = StartSupport.server.backend().user(uid)
        assertTrue(known.getBoolean("guest"))
        // with the demographics and consent the entry screens gathered
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 25, known.getJSONObject("bd").getInt("y"))
        assertTrue(known.getBoolean("uc"))
        val stored = { runBlocking { UserManager.userRepository.userDao.getMyUserAsync() }?.uid }
        settleUntil(2000) { stored() == uid }
        assertEquals(uid, stored())
    }

    @Test
    fun passwordLoginSignsInAndAWrongPasswordIsRefused() {
        val uid = StartSupport.server.backend().createUser("loginplayer", "right-pass", JSONObject().put("gn", 1))
        val activity = onboarding()
        val login = ViewModelProvider(activity as OnboardingActivity)[PasswordLoginViewModel::class.java]

        login.loginWithPassword(activity, "loginplayer", "wrong-pass")
        settleUntil { login.passwordLoginScreenState.authState != AuthenticationState.Idle }
        assertTrue(login.passwordLoginScreenState.authState.toString(),
            login.passwordLoginScreenState.authState is AuthenticationState.GenericError)
        assertNotEquals(uid, UserManager.getLocalUser()?.uid)

        login.consumeAuthenticationState()
        login.loginWithPassword(activity, "loginplayer", "right-pass")
        settleUntil { login.passwordLoginScreenState.authState != AuthenticationState.Idle }
        assertEquals(AuthenticationState.Authenticated(AuthenticationType.Login), login.passwordLoginScreenState.authState)
        assertEquals(uid, UserManager.getLocalUser()!!.uid)
    }

    /** A password log-in keeps the password, which MainActivity sends again to renew an old session. */
    @Test
    fun passwordLoginKeepsThePasswordForTheBackgroundRelogin() {
        StartSupport.server.backend().createUser("reloginplayer", "right-pass", JSONObject().put("gn", 1))
        val activity = onboarding()
        val login = ViewModelProvider(activity as OnboardingActivity)[PasswordLoginViewModel::class.java]
        login.loginWithPassword(activity, "reloginplayer", "right-pass")
        settleUntil { login.passwordLoginScreenState.authState != AuthenticationState.Idle }
        assertEquals(AuthenticationState.Authenticated(AuthenticationType.Login), login.passwordLoginScreenState.authState)
        assertEquals("right-pass", DataStorePrefs.getString(activity, "password_key", ""))
    }

    /**
     * The old splash's log-in screen (the entry when signup_screens names no other): login/verify
     * first, then login. A wrong password is refused; once login/verify asks for a captcha, the
     * log-in the screen sends goes through reCAPTCHA first.
     */
    @Test
    fun oldSplashPasswordLoginVerifiesFirstThenSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        val uid = StartSupport.server.backend().createUser("splashplayer", "right-pass", JSONObject().put("gn", 1))
        StartSupport.server.backend().createUser("splashguarded", "right-pass", JSONObject().put("gn", 1))
        StartSupport.follow(SplashActivity::class.java, maxScreens = 0).findViewById<View>(R.id.login_button)!!.performClick()
        val screen = StartSupport.follow(LoginActivity::class.java, shadowOf(app).nextStartedActivity, 0)
        val continueButton = screen.findViewById<PressableButton>(R.id.continue_button)!!
        fun logIn(name: String, password: String) {
            screen.findViewById<View>(R.id.username_input)!!.findViewById<TextView>(R.id.input)!!.text = name
            screen.findViewById<View>(R.id.password_input)!!.findViewById<TextView>(R.id.input)!!.text = password
            continueButton.performClick()
            settleUntil { !continueButton.isWaiting() }
        }

        logIn("splashplayer", "wrong-pass")
        assertNull(UserManager.getLocalUser())
        logIn("splashplayer", "right-pass")
        assertEquals(uid, UserManager.getLocalUser()!!.uid)

        // after three wrong passwords login/verify asks for a captcha: the reCAPTCHA step (no Play
        // services here, so it fails) runs in place of the log-in
        repeat(3) { logIn("splashguarded", "wrong-pass") }
        var refusedBy: String? = null
        UserManager.loginWithUsername(screen, "splashguarded", "right-pass", object : BrinetiaCallback(screen, true) {
            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) { refusedBy = errorDomain }
        })
        settleUntil { refusedBy != null }
        assertEquals("reCAPTCHA", refusedBy)
        assertEquals(uid, UserManager.getLocalUser()!!.uid)
    }

    @Test
    fun anEmptyUsernameIsRefusedBeforeAnyRequest() {
        val activity = onboarding()
        val login = ViewModelProvider(activity as OnboardingActivity)[PasswordLoginViewModel::class.java]
        login.loginWithPassword(activity, "", "right-pass")
        StartSupport.settle(500)
        assertTrue(login.passwordLoginScreenState.usernameError)
        assertEquals(AuthenticationState.Idle, login.passwordLoginScreenState.authState)
        assertEquals(false, login.passwordLoginScreenState.continueLoading)
    }

    @Test
    fun demographicsAreSentToTheServerAndAMissingBirthdayIsRefused() {
        val uid = StoredUser.withoutBirthday().uid
        val screen = StartSupport.follow(LaunchActivity::class.java) as BirthdayGenderActivity
        val birthday = screen.findViewById<View>(R.id.birthday_input)!!.findViewById<TextView>(R.id.input)!!
        val continueButton = screen.findViewById<View>(R.id.continue_button)!!

        // no birthday picked: refused on the screen, nothing reaches the server
        birthday.text = ""
        screen.setGender(2)
        continueButton.performClick()
        StartSupport.settle(500)
        assertNotNull(birthday.error)
        assertEquals(0, StartSupport.server.backend().user(uid).optJSONObject("bd")?.length() ?: 0)

        screen.setDate(14, 3, 1994)
        continueButton.performClick()
        settleUntil { StartSupport.server.backend().user(uid).getJSONObject("bd").has("y") }
        StartSupport.settle(500)
        assertNull(birthday.error)
        val known = StartSupport.server.backend().user(uid)
        assertEquals(1994, known.getJSONObject("bd").getInt("y"))
        // the app counts genders from 1, the server from 0
        assertEquals(1, known.getInt("gn"))
        assertEquals(2, UserManager.getLocalUser()!!.gender)
        assertEquals(1994, UserManager.getLocalUser()!!.bday!!.getInt("y"))
    }

    @Test
    fun tappingTheBirthdayFieldOpensTheWheelsAndTheirDateFillsIt() {
        StoredUser.withoutBirthday()
        val screen = StartSupport.follow(LaunchActivity::class.java) as BirthdayGenderActivity
        val birthday = screen.findViewById<View>(R.id.birthday_input)!!.findViewById<TextView>(R.id.input)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            birthday.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        StartSupport.settle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartSupport.settle(500)
        // the wheels open on 14 July, 23 years back
        val year = Calendar.getInstance().get(Calendar.YEAR) - 23
        assertEquals(DatePickerDialogFragment.getTranslatedDate(screen, 14, 6, year), birthday.text.toString())
    }

    @Test
    fun theBirthdayWheelsPickTheDateSetOnceTheyAreLaidOut() {
        StoredUser.withoutBirthday()
        val screen = StartSupport.follow(LaunchActivity::class.java) as BirthdayGenderActivity
        val picker = BirthdayPickerDialog(screen, object : BirthdayPickerDialogViewModel {
            override val title = R.string.input_birthday_description
            override val buttonPositive = R.string.ok_button
            override val buttonNegative = R.string.cancel_button
            override val background = Color.WHITE
            override val divider = Color.GRAY
            override val text = Color.BLACK
            override val positiveButton = Color.BLUE
        })
        val picked = mutableListOf<Int>()
        picker.listener = object : DatePickerListener {
            override fun setDate(day: Int, month: Int, year: Int) { picked += listOf(day, month, year) }
            override fun cancelDate() {}
        }
        picker.show()
        StartSupport.settle(500)

        picker.setDate(20, 3, 2000)
        StartSupport.settle(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_birthday_dialog_positive).performClick()
        assertEquals(listOf(20, 3, 2000), picked)
    }

    @Test
    fun acceptedTermsReachTheServerAndDecliningThemSignsOut() {
        // the onboarding entry as the app's routing opens it (when the entry is not the old splash)
        val app = RuntimeEnvironment.getApplication()
        val entry = OnboardingNavigator(app).getSignupIntent(AppScreenRedirect(app), TermsDeclineAction.instance)
        val activity = StartSupport.follow(OnboardingActivity::class.java, entry, 0) as OnboardingActivity
        val signup = ViewModelProvider(activity)[SignupViewModel::class.java]
        signup.storeDemographics(activity, 30, Gender.MALE)
        signup.consentToTerms = true
        signup.signUpNewUser(activity)
        settleUntil { signup.uiState.accountCreationState !is AccountCreationState.Loading }
        val uid = UserManager.getLocalUser()!!.uid
        assertTrue(StartSupport.server.backend().user(uid).getBoolean("uc"))

        // the legal screen's decline: the host asks to leave, and leaving signs the user out
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        EntryNavActions(NavHostController(activity)).declineTermsAndClose(activity)
        StartSupport.settle(300)
        val leave = ShadowDialog.getLatestDialog()
        leave!!.findViewById<View>(R.id.positive)!!.performClick()
        StartSupport.settle(1000)
        assertNull(UserManager.getLocalUser())
        assertEquals(OnboardingActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun permissionsScreenSendsToEachMissingAndroidPermissionThenCompletes() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        fun usageAccess(mode: Int) =
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, mode)
        ShadowSettings.setCanDrawOverlays(false)
        usageAccess(AppOpsManager.MODE_ERRORED)
        var completed = 0
        // as the app's screens open it: only while a permission is missing, with the host's callback
        assertTrue(OnboardingNavigator(onboarding()).launchPermissionsOnboarding { completed++ })
        val activity = StartSupport.follow(OnboardingActivity::class.java, shadowOf(app).nextStartedActivity, 0) as OnboardingActivity
        val model = ViewModelProvider(activity)[SignupViewModel::class.java]
        val actions = PermissionNavActions(NavHostController(activity))
        // the explanation screen's continue button, with the permissions graph's completion
        fun continueClicked(): String? {
            actions.openSettings(activity, false) { OnboardingModule.onOnboardingComplete() }
            return shadowOf(app).nextStartedActivity?.action
        }

        model.refreshPermissionsState(activity)
        assertFalse(model.permissionsGrantedState)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, continueClicked())

        ShadowSettings.setCanDrawOverlays(true)
        model.refreshPermissionsState(activity)
        assertFalse(model.permissionsGrantedState)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, continueClicked())

        usageAccess(AppOpsManager.MODE_ALLOWED)
        model.refreshPermissionsState(activity)
        assertTrue(model.permissionsGrantedState)
        assertNull(continueClicked())
        assertEquals(1, completed)
    }
}
