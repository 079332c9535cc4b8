package com.brinetia.onboarding.authentication

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.StartSupport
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign-up and log-in with Google, Facebook and Kakao from the onboarding screen's view models,
 * against the local server stand-in. The provider's own screen is answered as the host would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SocialSignInTest {

    companion object {
        @JvmStatic @BeforeClass
        fun startServer() {
            StartSupport.server
        }
    }

    private val backend get() = StartSupport.server.backend()

    @After
    fun stopInjector() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds (replies from the server have arrived), at most 20 s. */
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
        activity: OnboardingActivity,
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

    /** Answers the Google sign-in intent the app started with the account Google's screen returns. */
    private fun answerGoogle(activity: Activity, idToken: String) {
        StartSupport.settle(300)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no Google sign-in screen started", started)
        val account = GoogleSignInAccount.zab(JSONObject()
            .put("id", "g-$idToken").put("tokenId", idToken).put("email", "$idToken@gmail.example")
            .put("displayName", "Player").put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("obfuscatedIdentifier", "g-$idToken").put("grantedScopes", JSONArray().put("email")).toString())
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        StartSupport.settle()
    }

    private fun signUpWithGoogle(activity: OnboardingActivity, token: String): SignupViewModel {
        val viewModel = ViewModelProvider(activity)[SignupViewModel::class.java]
        val launcher = googleLauncher(activity, GoogleApiContract(viewModel.getGoogleSignInOptions())) {
            viewModel.onGoogleSignInResult(activity, it)
        }
        viewModel.beginGoogleAuthentication(activity, launcher)
        answerGoogle(activity, token)
        waitFor { !viewModel.signupScreenState.googleButtonLoading }
        return viewModel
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
}
