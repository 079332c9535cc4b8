package com.brinetia.brinetia.view.activity.signUp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.extension.setVisible
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.common.util.localization.Localization
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.OnboardingApi
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.signup.KakaoApi
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.databinding.ActivitySplashBinding
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.user.SignupUser
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.analytics.AppsflyerManager
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.model.singleton.user.WalkthroughManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingScreenSelector
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.dialog.fraud.BrinetiaUnavailableDialog
import com.brinetia.brinetia.view.dialog.fraud.VPNDialog
import com.brinetia.onboarding.view.compose.component.hex.HexBanner
import com.brinetia.ui.style.UiTheme
import java.util.Date

/**
 * Entry screen for signed-out users. It offers login, guest, Google, Facebook and Kakao sign-in,
 * and forwards users who are already logged in straight on.
 */
class SplashActivity : BrinetiaActivity() {
    private var googleSignInClient: GoogleSignInClient? = null
    private var callbackManager: CallbackManager? = null
    private lateinit var binding: ActivitySplashBinding

    /**
     * Shared by most events on this screen. Keys put into it (login_config, CODE, DOMAIN, ERROR)
     * are never removed, so each event carries whatever earlier steps added.
     */
    internal val analyticsBundle = Bundle()

    /**
     * These lazy lookups resolve on first access, so none may be read before setContentView in
     * onCreate.
     */
    private val loginButton by lazy { findViewById<ShrinkableBrinetiaButton>(R.id.login_button) }
    private val signupButton by lazy { findViewById<PressableButton>(R.id.signup_button) }
    internal val facebookButton by lazy { findViewById<PressableButton>(R.id.facebook_button) }
    private val googleButton by lazy { findViewById<PressableButton>(R.id.google_button) }
    private val guestButton by lazy { findViewById<PressableButton>(R.id.guest_button) }
    private val kakaoButton by lazy { findViewById<PressableButton>(R.id.kakao_button) }
    /**
     * Hidden SDK button that carries the actual Facebook login. The visible facebookButton only
     * forwards a click to it.
     */
    private val invisibleFacebookButton by lazy { findViewById<LoginButton>(R.id.invisible_facebook_button) }

    private val hexBanner by lazy { findViewById<ComposeView>(R.id.hex_banner) }

    /**
     * Trigger the facebook login
     */
    private fun triggerFacebookLogin() {
        Analytics.logEvent("SPLASH_CLICK_FACEBOOK", analyticsBundle, this)
        // Clicks the hidden LoginButton so the Facebook SDK runs its login flow, which reports
        // back through the callback registered in setupLoginScreen.
        invisibleFacebookButton.performClick()
    }


    // ---------------- Google Stuff ---------------- //

    /**
     * Signs the user out of Google, then starts the Google sign-in flow.
     */
    private fun signOutGoogle() {
        // Signing out first clears the cached Google account, so the sign-in intent offers the
        // account chooser instead of reusing the last account. When googleSignInClient is null,
        // nothing is started.
        googleSignInClient?.signOut()?.addOnCompleteListener(this) { launchGoogleSignIn(it) }
    }

    /**
     * Starts Google sign-in once the Google client has signed the user out.
     */
    private fun launchGoogleSignIn(task: Task<*>) {
        // The sign-out task is not inspected. addOnCompleteListener fires on success and failure
        // alike, so sign-in starts either way.
        Analytics.logEvent("SPLASH_CLICK_GOOGLE", analyticsBundle, this)
        googleSignInClient?.signInIntent?.let { startActivityForResult(it, GOOGLE_SIGN_IN_REQUEST_CODE) }
    }

    /**
     * Logs the user in to Brinetia with the Google auth token on our server
     */
    internal fun onGoogleLoggedIn(account: GoogleSignInAccount) {
        // Without an ID token nothing happens. The Google button's loading state was already
        // cleared when the activity result arrived.
        account.idToken?.let { token ->
            UserManager.loginWithGoogle(this, token, object : BrinetiaCallback(this) {
                override fun onFailure(
                    errorDomain: String?,
                    errorMessage: String?,
                    errCode: Int,
                ) {
                    super.onFailure(errorDomain, errorMessage, errCode)
                    // CODE and DOMAIN stay in the shared bundle and are sent with every later
                    // event logged with it.
                    analyticsBundle.putInt("CODE", errCode)
                    analyticsBundle.putString("DOMAIN", errorDomain)
                    Analytics.logEvent("SPLASH_GOOGLE_FAILURE", analyticsBundle, this@SplashActivity)
                }

                override fun onFinal() {
                    super.onFinal()
                    googleButton.removeLoad(true)
                }

                // User is signing up
                override fun onSuccess(result: ArrayList<*>) {
                    super.onSuccess(result)
                    // The list result is expected as [status, email, country]. Every element must
                    // be a String and there must be at least three, otherwise the cast or the
                    // index throws. Statuses other than the two checked below are ignored.
                    val localList = result.map { it as String }
                    val status = localList[0]
                    val email = localList[1]
                    val country = localList[2]

                    // New user: continue with the deferred signup
                    if (status == DEFERRED_SIGNUP_REQUIRED) {
                        redirectForDeferredSignup(email, SIGNUP_GOOGLE, GOOGLE, token, country)
                    }

                    // This Google account may be linked to an existing account
                    else if (status == ACCOUNT_LINK_ALLOWED) {
                        showLinkAccountsDialog(token, email)
                    }
                }

                override fun onSuccess(result: BrinetiaModel) {
                    // A BrinetiaModel that is not a User throws here.
                    val user = result as User
                    redirectForSignupOrLogin(
                        user,
                        SIGNUP_GOOGLE,
                        GOOGLE,
                        analyticsBundle
                    )
                    super.onSuccess(user)
                }
            })
        }
    }


    // ---------------- Launch Signup ---------------- //

    /**
     * Launches sign-up as a guest
     */
    private fun startGuestSignup() {
        Analytics.logEvent("GUEST_LOGIN", analyticsBundle, this)
        PrefUtils.saveString("signup_type_key", SIGNUP_GUEST)
        // The text of SIGNUP_GUEST is both the boolean extra key here and the stored signup type
        // above.
        val intent = NavigationManager.getSignupIntent(this, SignupUser()).putExtra(SIGNUP_GUEST, true)
        startActivity(intent)
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    /**
     * Launches login activity for existing user.
     */
    private fun openLogin() {
        Analytics.logEvent("SPLASH_CLICK_LOGIN", analyticsBundle, this)
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Processes the result of the attempt to sign the user in to Brinetia via the Kakao auth token.
     *
     * @param result is one of:
     *  •[ResultWrapper.Success] holding a list: the user has to go through the deferred signup
     *  •[ResultWrapper.Success] holding a [BrinetiaModel]: the user successfully signed in
     *  •[ResultWrapper.Error]: an error occurred while logging the user in to Brinetia using the
     *      Kakao auth token
     */
    internal fun processKakaoLoginBrinetia(ctx: Context, result: ResultWrapper<Any>, token: String) {
        // List data is checked before BrinetiaModel data. A Success holding anything else falls
        // through every branch, and the Kakao button's loading state is cleared in every case.
        when {
            result is ResultWrapper.Success && result.data is ArrayList<*> -> {
                val localList = result.data.map { it as String }
                val status = localList[0]
                val email = localList[1]
                val country = localList[2]
                if (status == DEFERRED_SIGNUP_REQUIRED) {
                    redirectForDeferredSignup(email, SIGNUP_KAKAO, KAKAO, token, country)
                }
            }

            result is ResultWrapper.Success && result.data is BrinetiaModel ->
                redirectForSignupOrLogin(result.data as User, SIGNUP_KAKAO, KAKAO, analyticsBundle)

            result is ResultWrapper.Error -> {
                // A missing code is logged as -1 but passed to the dialog as 0.
                analyticsBundle.putInt("CODE", result.code ?: -1)
                analyticsBundle.putString("DOMAIN", result.domain)
                Analytics.logEvent("SPLASH_KAKAO_FAILURE", analyticsBundle, this)

                BrinetiaErrorDialog.createBrinetiaErrorDialog(
                    ctx,
                    result.domain,
                    result.message,
                    result.code ?: 0
                )
            }
        }
        kakaoButton.removeLoad(true)
    }


    // ---------------- UI Stuff ---------------- //

    /**
     * Hides the signup button
     */
    private fun hideSignupButton() {
        signupButton.visibility = View.GONE
    }

    /**
     * Sets up the Google login button
     */
    private fun setupGoogleSignIn() {
        googleButton.visibility = View.VISIBLE
        (signupButton.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = googleButton.id
        signupButton.requestLayout()
        googleButton.setOnClickListener(::onGoogleStartClick)

        // Setup Google sign in
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        // requestIdToken makes the returned account carry the ID token that onGoogleLoggedIn sends
        // to the server. requestEmail adds the account email.
        val options = builder.requestEmail().requestIdToken(GOOGLE_SIGN_IN_CLIENT_ID).build()
        googleSignInClient = GoogleSignIn.getClient(this, options)
    }

    /**
     * Called when the Google button is clicked on the splash activity.
     */
    private fun onGoogleStartClick(v: View?) {
        Analytics.logEvent("SPLASH_GOOGLE_START", analyticsBundle, this)
        googleButton.addLoad()
        signOutGoogle()
    }


    /**
     * Sets up the Hex banner at the top of the Splash Activity
     */
    private fun setupHexBanner() {
        val hexUser = AppsflyerManager.getHexUser()

        // With no hex user, or zero units, the ComposeView gets no content.
        if (hexUser.exists() && hexUser.units > 0) {
            hexBanner.setContent {
                UiTheme {
                    HexBanner(hexUser.hostAppName, hexUser.hostAppImageUrl, hexUser.units)
                }
            }
        }
    }

    /**
    Sets up the login screen with new sign up flow
     */
    private fun setupLoginScreen() {
        // Check if the user is already logged in
        val user: User? = UserManager.localUser()
        // Returning here skips every button and callback setup, so callbackManager and
        // googleSignInClient stay null. onCreate still goes on to the hex banner and the
        // preference writes after this returns.
        if (user != null) {
            // No need for them to be here, go to the appropriate screen
            AppManager.goToAppropriateScreen(this)
            return
        }

        analyticsBundle.putString("login_config", "no_old_sign_up")


        // Set content and animation (text)
        val description = findViewById<TextView>(R.id.welcome_text)
        description.text = getString(R.string.brinetia_description)
        description.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein_slow))

        loginButton.text = getString(R.string.button_login)
        loginButton.setTextColor(getAttrColor(R.attr.colorBodyText))

        // Set visibility of logos
        binding.brinetiaLogo.visibility = View.VISIBLE
        binding.brinetiaWordLogo.visibility = View.GONE

        // Set up guest
        val showGuestButton = OnboardingScreenSelector(this).isGuestLoginEnabled()
        if (showGuestButton) {
            guestButton.visibility = View.VISIBLE
            guestButton.setOnClickListener(::onGuestClick)
        }

        // Set up Kakao
        if (canShowKakaoButton(this)) {
            kakaoButton.setVisible()
            kakaoButton.onThrottledClick {
                KakaoApi.onKakao(
                    this,
                    ::processKakaoLoginBrinetia,
                    lifecycleScope,
                    kakaoButton,
                    "SPLASH_KAKAO_FAILURE",
                    analyticsBundle
                )
            }
        }

        // Set Facebook callback
        facebookButton.setOnClickListener(::onFacebookClick)
        // The manager must exist before registerCallback. onActivityResult forwards Facebook
        // results to it, and from there they reach onInvisibleFacebook.
        callbackManager = CallbackManager.Factory.create()
        // Only the email permission is requested from Facebook.
        invisibleFacebookButton.setPermissions("email")
        invisibleFacebookButton.registerCallback(callbackManager!!, onInvisibleFacebook)

        setupListeners()
    }

    /**
     * Handles the guest button click
     */
    private fun onGuestClick(v: View?) {
        startGuestSignup()
    }

    /**
     * Handles the Facebook click
     */
    private fun onFacebookClick(v: View?) {
        facebookButton.addLoad()
        triggerFacebookLogin()
    }

    /**
     * Sets up click listeners for login and signup buttons
     */
    private fun setupListeners() {
        loginButton.setOnClickListener(::onLoginClick)
        setupGoogleSignIn()
        hideSignupButton()
    }

    /**
     * Handles the login button click
     */
    private fun onLoginClick(v: View?) {
        openLogin()
    }

    /**
     * Handles the link accounts click
     */
    private fun onLinkAccountsClick(googleEmail: String, token: String, v: View?) {
        val intent = Intent(this@SplashActivity, LinkAccountsActivity::class.java)
        // Hands the Google email and ID token to LinkAccountsActivity.
        intent.putExtra("google_email_extra", googleEmail)
        intent.putExtra("google_token_extra", token)
        startActivity(intent)
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    // ---------------- Facebook ---------------- //

    private val onInvisibleFacebook = object : FacebookCallback<LoginResult> {
        /**
         * Called when the user successfully authenticates to Facebook
         */
        override fun onSuccess(loginResult: LoginResult) {
            Analytics.logEvent("SPLASH_FB_LOGIN", analyticsBundle, this@SplashActivity)
            // The same access token is stored as the signup token if deferred signup is required.
            val accessToken = loginResult.accessToken.token

            UserManager.loginWithFacebook(
                this@SplashActivity,
                accessToken,
                object : BrinetiaCallback(this@SplashActivity) {

                    override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                        super.onFailure(errorDomain, errorMessage, errCode)
                        analyticsBundle.putInt("CODE", errCode)
                        analyticsBundle.putString("DOMAIN", errorDomain)
                        Analytics.logEvent(
                            "SPLASH_FB_FAILURE",
                            analyticsBundle,
                            this@SplashActivity
                        )
                        facebookButton.removeLoad(true)
                    }

                    override fun onFinal() {
                        super.onFinal()
                        facebookButton.removeLoad(true)
                    }

                    // User is signing up
                    override fun onSuccess(result: ArrayList<*>) {
                        super.onSuccess(result)
                        val localList = result.map { it as String }
                        val status = localList[0]
                        val email = localList[1]
                        val country = localList[2]

                        // New user: continue with the deferred signup
                        if (status == DEFERRED_SIGNUP_REQUIRED) {
                            redirectForDeferredSignup(
                                email,
                                SIGNUP_FACEBOOK,
                                FACEBOOK,
                                accessToken,
                                country
                            )
                        }

                    }

                    override fun onSuccess(result: BrinetiaModel) {
                        val user = result as User
                        redirectForSignupOrLogin(
                            user,
                            SIGNUP_FACEBOOK,
                            FACEBOOK,
                            analyticsBundle
                        )
                        super.onSuccess(user)
                    }
                })
        }

        override fun onCancel() {
            Analytics.logEvent(
                "SPLASH_FB_LOGIN_CANCEL",
                analyticsBundle,
                this@SplashActivity
            )
            facebookButton.removeLoad(true)
        }

        override fun onError(error: FacebookException) {
            facebookButton.removeLoad(true)
            analyticsBundle.putString("ERROR", error.toString())
            Analytics.logEvent(
                "SPLASH_FB_LOGIN_FAIL",
                analyticsBundle,
                this@SplashActivity
            )
            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                this@SplashActivity,
                ErrorResponses.FACEBOOK_LOGIN_ERROR
            )
        }
    }


    // ---------------- Code that responds to things like activity result or activity life stuff ---------------- //

    /**
     * Handles activity result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 101 is the only one routed to Google. Every other result, including the
        // Facebook SDK's, goes to callbackManager.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            // Cleared before the result is inspected, so the loading state ends on success, cancel
            // and error alike.
            googleButton.removeLoad(true)

            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(this, task, analyticsBundle) {
                onGoogleLoggedIn(it)
            }
        }

        // Return from something other that Google (Facebook)
        else {
            Analytics.logEvent("SPLASH_RETURN_NOT_GOOGLE", analyticsBundle, this)
            // callbackManager is null when setupLoginScreen returned early for a logged-in user.
            // In that case the result goes no further than the log event.
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called when the activity is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ScreenUtils.setDarkStatusBar(this)
        WalkthroughManager.setSeen()

        // setupLoginScreen may already have started the next screen for a logged-in user. The
        // calls below still run.
        setupLoginScreen()
        setupHexBanner()
        PrefUtils.saveLong("last_auto_refresh", Date().time)

        // Record the first app open only once
        if (PrefUtils.getBoolean("first_app_open_recorded").not()) {
            PrefUtils.saveBoolean("first_app_open_recorded", true)
            Analytics.logEvent("first_app_open")
        }
    }

    /**
     * Called when the activity is paused
     */
    override fun onPause() {
        super.onPause()
        facebookButton.onPause()
    }

    /**
     * Called when the activity is resumed
     */
    override fun onResume() {
        super.onResume()
        CreateProfileActivity.cleanupPrefs()
        // Cancel the scheduled alarm since the user has opened the app
        AlarmReceiver.cancelAlarm(5, this)
        com.brinetia.brinetia.services.NotificationSender.getNotificationAnalytics(this)
        // Overwritten on every resume, unlike last_auto_refresh, which is set only in onCreate.
        PrefUtils.saveLong("last_login_unique_key", System.currentTimeMillis())
    }

    companion object {
        /** Google sign in request code  */
        const val GOOGLE_SIGN_IN_REQUEST_CODE = 101

        /** The client ID used for Google sign in  */
        const val GOOGLE_SIGN_IN_CLIENT_ID =
            "YOUR_CLIENT_ID.apps.googleusercontent.com"

        // Signup or login

        /** Status returned when the user is signing up  */
        const val DEFERRED_SIGNUP_REQUIRED = "signupRequired"

        /** Intent flag indicating this user is a new signup  */
        const val SIGNED_UP = "The user has an account now."

        /** Intent flag indicating the user is signing up  */
        const val CAME_FROM_SIGNUP = "The user is signing up."


        // Login or accounts link

        /** Status returned when linking accounts is allowed  */
        const val ACCOUNT_LINK_ALLOWED = "allowLink"


        // Facebook

        /** Flag specifying that the user is signing up with a guest account  */
        const val SIGNUP_GUEST = "The user signed up as a guest."

        /** Flag indicating this SignupUser is from Facebook  */
        const val FACEBOOK = "FACEBOOK"

        /** Flag that we're signing up with Facebook  */
        const val SIGNUP_FACEBOOK = "The user signed up with facebook."


        // Google

        /** Flag indicating this is a SignupUser  */
        const val SIGNUP_USER = "This is a SignupUser."

        /** Flag indicating this SignupUser is from Google  */
        const val GOOGLE = "GOOGLE"

        /** Flag that we're signing up with Google  */
        const val SIGNUP_GOOGLE = "The user signed up with google."


        // Kakao

        /** Flag indicating this SignupUser is from Kakao  */
        const val KAKAO = "KAKAO"

        /** Flag that we're signing up with Kakao  */
        const val SIGNUP_KAKAO = "The user signed up with kakao."

        /**
         * Processes the Google client's result from signing the user in.
         *
         * @param context used when creating an error dialog if the login was unsuccessful
         * @param task contains the result of the sign-in attempt
         * @param onLoginSuccess is invoked with the signed-in account
         */
        fun handleGoogleSignInResult(context: Context, task: Task<GoogleSignInAccount>, bundle: Bundle, onLoginSuccess: (GoogleSignInAccount) -> Unit) {
            try {
                // getResult throws ApiException for a failed sign-in, so success and every failure
                // are split here.
                val account = task.getResult(ApiException::class.java)
                Analytics.logEvent("SPLASH_RETURN_OK_GOOGLE", bundle, context)
                onLoginSuccess.invoke(account)
            } catch (e: ApiException) {
                bundle.putString("ERROR", e.toString())

                // Network errors get their own response. Every other status code except cancel
                // falls back to the unknown-error response.
                val errorResponse = when (e.statusCode) {
                    CommonStatusCodes.NETWORK_ERROR -> ErrorResponses.GOOGLE_LOGIN_NETWORK_ERROR
                    // A user cancel is logged but shows no dialog. The return leaves the whole
                    // function, skipping the error event and dialog below.
                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> {
                        Analytics.logEvent(
                            "SPLASH_RETURN_BAD_GOOGLE",
                            bundle,
                            context
                        )
                        return
                    }

                    else -> ErrorResponses.GOOGLE_LOGIN_UNKNOWN_ERROR
                }

                Analytics.logEvent("SPLASH_RETURN_ERROR_GOOGLE", bundle, context)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorResponse)
            }
        }

        fun canShowKakaoButton(context: Context): Boolean =
            OnboardingScreenSelector(context).isKakaoLoginEnabled()
    }


    /**
     * Redirects the user to the signup screen once their geo has been checked.
     *
     * @param analyticsTag is how this signup will be tagged in the analytics for tracking social
     * logins separately from email signups
     */
    fun redirectForDeferredSignup(email: String, source: String, analyticsTag: String, token: String, country: String) {
        // A fresh bundle, so this event carries only the country and none of the keys accumulated
        // in analyticsBundle.
        val eventBundle = Bundle()
        eventBundle.putString("country", country)
        Analytics.logEvent("SPLASH_DEFERRED", eventBundle, null, true, analyticsTag)

        // The provider token and signup source are persisted before the hand-off to the signup
        // screen. The guest path writes the same type key.
        PrefUtils.saveString("signup_token_key", token)
        PrefUtils.saveString("signup_type_key", source)

        Localization.signupCountry = country

        // What the this does depends on the Success of failure of the call to Checkgeo
        val done: () -> Unit = {
            facebookButton.removeLoad(true)

            // They're a new user signing up

            val signup = SignupUser()
            signup.email = email
            val intent = NavigationManager.getSignupIntent(this, signup)

            // Go to the appropriate screen
            startActivity(intent)
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }

        // Check geo
        val api = OnboardingApi(this)
        // Navigation waits for the geo check. On success it always continues; on failure it
        // continues only when no unavailable or VPN dialog was shown.
        api.checkGeo(object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                // Only the Facebook button is reset here. The Google and Kakao buttons are reset
                // by their own login callbacks.
                facebookButton.removeLoad(true)
                if (!showCheckGeoFailureDialogs(errorDomain, errorMessage, errCode)) {
                    // No special dialog to show, continue
                    done()
                }
            }

            override fun onSuccess(result: BrinetiaServerResponse) {
                // Continue
                done()
            }
        })
    }

    /**
     * Redirects the user to the screen for their missing profile data, or to the appropriate
     * screen if nothing is missing.
     *
     * @param analyticsTag is how this signup/login will be tagged in the analytics for tracking
     * social logins separately from email signups/logins
     */
    fun redirectForSignupOrLogin(user: User, source: String, analyticsTag: String, analyticsBundle: Bundle) {
        Analytics.logEvent("SPLASH_LOGIN", analyticsBundle, null, true, analyticsTag)


        // Go to the appropriate screen
        val nextIntent = NavigationManager.getMissingProfileDataIntent(this, user)
        // A null intent means no profile data is missing. Only in the other case is the user
        // marked as signing up and signupTime recorded.
        if (nextIntent != null) {
            nextIntent.putExtra(CAME_FROM_SIGNUP, true)
            nextIntent.putExtra(SIGNED_UP, true)
            // source is used as the extra key, so for Google the text of SIGNUP_GOOGLE becomes a
            // boolean extra set to true.
            nextIntent.putExtra(source, true)
            DataCollectionManager.signupTime = System.currentTimeMillis()
        }

        // What the this does depends on the Success of failure of the call to Checkgeo
        val done: () -> Unit = {
            if(nextIntent != null){
                startActivity(nextIntent)
            }else {
                AppManager.goToAppropriateScreen(this)
            }
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }

        // Check geo
        val api = OnboardingApi(this)
        api.checkGeo(object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                facebookButton.removeLoad(true)
                if (!showCheckGeoFailureDialogs(errorDomain, errorMessage, errCode)) {
                    // No special dialog to show, continue
                    done()
                }
            }

            override fun onSuccess(result: BrinetiaServerResponse) {
                // Continue
                done()
            }
        })

    }

    fun showCheckGeoFailureDialogs(errorDomain: String?, errorMessage: String?, errorCode: Int) : Boolean {
       // Returns true when a dialog was shown, which callers take as the signal not to navigate.
       // Unavailable is checked first, so when both would match, only that dialog is shown.
       return if (BrinetiaUnavailableDialog.shouldShow(errorDomain, errorCode)) {
            BrinetiaUnavailableDialog(this, errorMessage).show()
           true
        } else if (VPNDialog.shouldShow(errorDomain, errorCode)) {
            VPNDialog(this).show()
           true
        } else false
    }

    /**
     * Shows a dialog asking the user if they want to link their Brinetia account to another login
     * service.
     *
     * @param token is the Google auth token that we use to link the accounts
     * @param googleEmail is the email attached to the Google account
     */
    fun showLinkAccountsDialog(token: String, googleEmail: String) {

        // Set up dialog contents
        val title = getString(R.string.link_account_dialog_title)
        val message = getString(R.string.link_account_dialog_message)
        // The Google email is inserted into the message in bold.
        val formattedMessage = StringHelper.insertBoldString(this, message, googleEmail)
        val yes = getString(R.string.link_account_dialog_positive)
        val no = getString(R.string.link_account_dialog_negative)

        // Show dialog
        SimpleDialog(
            this,
            "LINK_ACCOUNTS",
            title,
            formattedMessage,
            yes,
            no,
            View.OnClickListener { onLinkAccountsClick(googleEmail, token, it) }
        ).show()
    }

}
