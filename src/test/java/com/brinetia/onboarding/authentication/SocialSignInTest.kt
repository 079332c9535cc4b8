package com.brinetia.onboarding.authentication

import com.brinetia.brinetia.start.AppTest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.signUp.LinkAccountsActivity
import com.brinetia.brinetia.view.activity.signUp.SplashActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import org.robolectric.Robolectric
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.onboarding.view.activity.SignupBottomSheetActivity
import org.robolectric.RuntimeEnvironment
import com.brinetia.common.model.models.user.Gender
import com.brinetia.onboarding.api.model.GoogleApiContract
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.onboarding.viewModel.AccountCreationState
import com.brinetia.onboarding.viewModel.AuthenticationState
import com.brinetia.onboarding.viewModel.AuthenticationType
import com.brinetia.onboarding.viewModel.LoginErrorType
import com.brinetia.onboarding.viewModel.LoginViewModel
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Sign-up and log-in with Google, Facebook and Kakao from the onboarding screen's view models,
 * against the local server stand-in. The provider's own screen is answered as the host would.
 */
class SocialSignInTest : AppTest() {

    private val backend get() = StartSupport.server.backend()

    /** Runs the main looper until [done] holds (replies from the server have arrived), at most 15 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) StartSupport.settle(100)
    }

    private fun onboarding(): OnboardingActivity =
        StartSupport.follow(OnboardingActivity::class.java, maxScreens = 0) as OnboardingActivity

    // ---- Google ----

    /** The launcher the signup and login screens remember for the Google sign-in intent. */
    @Suppress("UNCHECKED_CAST")
    private fun googleLauncher(
        activity: ComponentActivity,
        contract: GoogleApiContract,
        onResult: (Task<GoogleSignInAccount>?) -> Unit
    ): ManagedActivityResultLauncher<Unit, Task<GoogleSignInAccount>?> {
        val holderType = Class.forName("androidx.activity.compose.ActivityResultLauncherHolder")
        val holder = holderType.getDeclaredConstructor().newInstance()
        holderType.getMethod("setLauncher", ActivityResultLauncher::class.java)
            .invoke(holder, activity.activityResultRegistry.register("google-sign-in", contract, onResult))
        return ManagedActivityResultLauncher::class.java.constructors.single()
            .newInstance(holder, mutableStateOf(contract)) as ManagedActivityResultLauncher<Unit, Task<GoogleSignInAccount>?>
    }

    /** What Google's sign-in screen returns for the account of [idToken]. */
    private fun googleResult(idToken: String): Intent {
        val account = GoogleSignInAccount.zab(JSONObject()
            .put("id", "g-$idToken").put("tokenId", idToken).put("email", "$idToken@gmail.example")
            .put("displayName", "Player").put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("obfuscatedIdentifier", "g-$idToken").put("grantedScopes", JSONArray().put("email")).toString())
        return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }

    /** Answers the Google sign-in intent the app started with the account Google's screen returns. */
    private fun answerGoogle(activity: Activity, idToken: String) {
        StartSupport.settle(300)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no Google sign-in screen started", started)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, googleResult(idToken))
        StartSupport.settle()
    }

    /** Runs a Google sign-in as the screens do: [begin] with their launcher, Google's screen answers. */
    private fun google(
        activity: ComponentActivity,
        idToken: String,
        options: GoogleSignInOptions,
        onResult: (Task<GoogleSignInAccount>?) -> Unit,
        begin: (ManagedActivityResultLauncher<Unit, Task<GoogleSignInAccount>?>) -> Unit
    ) {
        begin(googleLauncher(activity, GoogleApiContract(options), onResult))
        answerGoogle(activity, idToken)
    }

    private fun signUpWithGoogle(activity: ComponentActivity, token: String): SignupViewModel {
        val viewModel = ViewModelProvider(activity)[SignupViewModel::class.java]
        google(activity, token, viewModel.getGoogleSignInOptions(), { viewModel.onGoogleSignInResult(activity, it) }) {
            viewModel.beginGoogleAuthentication(activity, it)
        }
        waitFor { viewModel.signupScreenState.authState != AuthenticationState.Idle }
        return viewModel
    }

    private fun logInWithGoogle(activity: OnboardingActivity, token: String): LoginViewModel {
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        google(activity, token, viewModel.getGoogleSignInOptions(), { viewModel.loginWithGoogle(activity, it) }) {
            viewModel.beginGoogleLogin(activity, it)
        }
        waitFor { viewModel.uiState.authState != AuthenticationState.Idle }
        return viewModel
    }

    // ---- Facebook ----

    /** Answers the Facebook login screen the app started with the token that screen returns. */
    private fun answerFacebook(activity: Activity, token: String) {
        StartSupport.settle(300)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no Facebook login screen started", started)
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")!!
        val accessToken = AccessToken(token, FacebookSdk.getApplicationId(), "fb-$token", listOf("email"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val data = Intent().putExtras(Bundle().apply {
            putParcelable("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken))
        })
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    // ---- Kakao ----

    /** Answers the Kakao account page, then the page granting e-mail and nickname, with the tokens. */
    private fun answerKakao(token: String) {
        repeat(2) { waitFor { UserApiClient.instance.completeLogin(OAuthToken(token, "refresh-$token"), null) } }
    }

    /** After a provider's "signupRequired", the demographics and consent screens create the account. */
    private fun finishSignup(activity: OnboardingActivity, viewModel: SignupViewModel) {
        assertEquals(AuthenticationState.Authenticated(AuthenticationType.Signup), viewModel.signupScreenState.authState)
        viewModel.storeDemographics(activity, 25, Gender.FEMALE)
        viewModel.consentToTerms = true
        viewModel.signUpNewUser(activity)
        waitFor { viewModel.uiState.accountCreationState != AccountCreationState.Loading }
        assertEquals(AccountCreationState.Created, viewModel.uiState.accountCreationState)
    }

    @Test
    fun googleSignsUpANewAccount() {
        val activity = onboarding()
        val viewModel = signUpWithGoogle(activity, "google-new")
        finishSignup(activity, viewModel)

        val uid = backend.accountUid("google", "google-new")
        assertNotNull(uid)
        assertEquals(uid, UserManager.getLocalUser()?.uid)
        assertEquals(false, backend.user(uid).getBoolean("guest"))
    }

    @Test
    fun googleLogsInAnExistingAccount() {
        val uid = backend.createUser("googleplayer", "secret-pass", null)
        backend.linkAccount("google", "google-known", uid)
        val viewModel = logInWithGoogle(onboarding(), "google-known")

        assertEquals(AuthenticationState.Authenticated(AuthenticationType.Login), viewModel.uiState.authState)
        assertEquals(uid, UserManager.getLocalUser()?.uid)
    }

    @Test
    fun facebookSignsUpANewAccount() {
        val activity = onboarding()
        val viewModel = ViewModelProvider(activity)[SignupViewModel::class.java]
        viewModel.beginFacebookAuthentication(activity, activity)
        answerFacebook(activity, "facebook-new")
        waitFor { viewModel.signupScreenState.authState != AuthenticationState.Idle }
        finishSignup(activity, viewModel)

        val uid = backend.accountUid("facebook", "facebook-new")
        assertNotNull(uid)
        assertEquals(uid, UserManager.getLocalUser()?.uid)
    }

    @Test
    fun facebookLogsInAnExistingAccount() {
        val uid = backend.createUser("facebookplayer", "secret-pass", null)
        backend.linkAccount("facebook", "facebook-known", uid)
        val activity = onboarding()
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        viewModel.loginWithFacebook(activity, activity)
        answerFacebook(activity, "facebook-known")
        waitFor { viewModel.uiState.authState != AuthenticationState.Idle }

        assertEquals(AuthenticationState.Authenticated(AuthenticationType.Login), viewModel.uiState.authState)
        assertEquals(uid, UserManager.getLocalUser()?.uid)
    }

    @Test
    fun kakaoSignsUpANewAccount() {
        val activity = onboarding()
        val viewModel = ViewModelProvider(activity)[SignupViewModel::class.java]
        viewModel.beginKakaoAuthentication(activity)
        answerKakao("kakao-new")
        waitFor { viewModel.signupScreenState.authState != AuthenticationState.Idle }
        finishSignup(activity, viewModel)

        val uid = backend.accountUid("kakao", "kakao-new")
        assertNotNull(uid)
        assertEquals(uid, UserManager.getLocalUser()?.uid)
    }

    @Test
    fun kakaoLogsInAnExistingAccount() {
        val uid = backend.createUser("kakaoplayer", "secret-pass", null)
        backend.linkAccount("kakao", "kakao-known", uid)
        val activity = onboarding()
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        viewModel.loginWithKakao(activity)
        answerKakao("kakao-known")
        waitFor { viewModel.uiState.authState != AuthenticationState.Idle }

        assertEquals(AuthenticationState.Authenticated(AuthenticationType.Login), viewModel.uiState.authState)
        assertEquals(uid, UserManager.getLocalUser()?.uid)
    }

    /** An unknown account on the login screen: "signupRequired" is AccountNotFound, nobody signs in. */
    @Test
    fun logInWithAnUnknownAccountIsToldToSignUp() {
        val before = UserManager.getLocalUser()?.uid
        val viewModel = logInWithGoogle(onboarding(), "google-unknown")

        assertEquals(AuthenticationState.Error(LoginErrorType.AccountNotFound), viewModel.uiState.authState)
        assertEquals(before, UserManager.getLocalUser()?.uid)
        assertNull(backend.accountUid("google", "google-unknown"))
    }

    /**
     * A Google account whose e-mail a password account holds: "allowLink" keeps the token, and the
     * link screen, given that account's password, binds the Google account to it (login/google/link).
     */
    @Test
    fun allowLinkBindsTheGoogleAccountToTheExistingOne() {
        val uid = backend.createUser("linkplayer", "link-pass-1", JSONObject().put("email", "link@mail.example"))
        backend.setProviderEmail("google", "google-link", "link@mail.example")
        val viewModel = signUpWithGoogle(onboarding(), "google-link")
        assertEquals(AuthenticationState.Authenticated(AuthenticationType.Signup), viewModel.signupScreenState.authState)
        assertEquals("google-link", viewModel.token)
        assertNull(backend.accountUid("google", "google-link"))

        val link = Robolectric.buildActivity(LinkAccountsActivity::class.java, Intent()
            .putExtra(LinkAccountsActivity.GOOGLE_EMAIL_EXTRA, "link@mail.example")
            .putExtra(LinkAccountsActivity.GOOGLE_TOKEN_EXTRA, viewModel.token)).setup().get()
        link.findViewById<View>(R.id.password_input)!!.findViewById<TextView>(R.id.input)!!.text = "link-pass-1"
        link.findViewById<View>(R.id.continue_button)!!.performClick()
        waitFor { UserManager.getLocalUser()?.uid == uid }

        assertEquals(uid, backend.accountUid("google", "google-link"))
        assertEquals(uid, UserManager.getLocalUser()?.uid)
    }

    /**
     * The old splash (the entry when signup_screens names no other) on "allowLink": it asks whether
     * to link, and "yes" opens LinkAccountsActivity with the Google e-mail and token.
     */
    @Test
    fun oldSplashOffersToLinkAndOpensLinkAccounts() {
        backend.createUser("splashlink", "link-pass-2", JSONObject().put("email", "splashlink@mail.example"))
        backend.setProviderEmail("google", "google-splash-link", "splashlink@mail.example")
        runBlocking { UserManager.userRepository.userDao.clear() }
        UserManager.currentUser = null
        val splash = StartSupport.follow(SplashActivity::class.java, maxScreens = 0)
        shadowOf(splash).callOnActivityResult(SplashActivity.GOOGLE_SIGN_IN_REQUEST_CODE, Activity.RESULT_OK, googleResult("google-splash-link"))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive)!!.performClick()
        StartSupport.settle(300)

        val link = shadowOf(splash).nextStartedActivity
        assertEquals(LinkAccountsActivity::class.java.name, link.component!!.className)
        assertEquals("splashlink@mail.example", link.getStringExtra(LinkAccountsActivity.GOOGLE_EMAIL_EXTRA))
        assertEquals("google-splash-link", link.getStringExtra(LinkAccountsActivity.GOOGLE_TOKEN_EXTRA))
        assertNull(backend.accountUid("google", "google-splash-link"))
    }

    @Test
    fun aGuestWhoSignsUpAtTheSignupWallGoesOnWithWhatTheyTried() {
        // the sheet goes on when its Compose content sees the sign-up: frames must come
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        UserManager.getLocalUser()!!.isGuest = true
        var goneOn = false
        // a guest's action behind the wall (e.g. redeeming) opens the sign-up sheet first
        UserManager.promptSignupWall(main, "GUEST_WALL", { goneOn = true })
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SignupBottomSheetActivity::class.java.name, intent.component!!.className)
        val sheet = Robolectric.buildActivity(SignupBottomSheetActivity::class.java, intent).setup().get()

        signUpWithGoogle(sheet, "wall-${System.nanoTime()}")
        StartSupport.settleUntil { goneOn }
        assertTrue(goneOn)
    }

    /** A sheet recreated (rotation, theme change) before the guest signs up still goes on with their action. */
    @Test
    fun aGuestWhoSignsUpAfterTheSignupSheetIsRecreatedGoesOnWithWhatTheyTried() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        UserManager.getLocalUser()!!.isGuest = true
        var goneOn = false
        UserManager.promptSignupWall(main, "GUEST_WALL", { goneOn = true })
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SignupBottomSheetActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(SignupBottomSheetActivity::class.java, intent).setup()
        // a rotation recreates the sheet (the manifest claims no config change); Robolectric ends by
        // focusing the new window, whose view root comes only with a frame, as settle() moves the clock
        try { controller.recreate() } catch (e: NullPointerException) {}
        val sheet = controller.get()

        signUpWithGoogle(sheet, "wall-recreated-${System.nanoTime()}")
        StartSupport.settleUntil { goneOn }
        assertTrue("the guest's action was lost when the sheet was recreated", goneOn)
    }
}
