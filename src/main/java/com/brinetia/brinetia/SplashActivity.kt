/*
 * Runs the sign-in screen: a user already stored locally is sent straight on through AppManager,
 * and anyone else can log in, sign up, or use Facebook or Google. Facebook login runs through a
 * hidden SDK LoginButton. Google login runs through a sign-in intent sent with request code
 * GOOGLE_SIGN_IN. onActivityResult splits the returned results between the two providers. Each
 * provider token goes to UserManager. A BrinetiaModel reply is a User that redirectOnLogin routes
 * to a screen, and an ArrayList reply is a [type, message] pair that leads to deferred signup or
 * account linking. One shared analyticsBundle goes with every event and keeps the keys that
 * earlier events put into it.
 */
package com.brinetia.brinetia

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.profile.create.BirthdayGenderActivity
import com.brinetia.brinetia.profile.create.CreateProfileActivity
import com.brinetia.brinetia.profile.create.LinkAccountsActivity
import com.brinetia.brinetia.profile.create.SignupUser
import com.brinetia.brinetia.profile.create.dialogs.BrinetiaSignInHubActivity
import com.brinetia.brinetia.receivers.AlarmReceiver
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.ShrinkableBrinetiaButton
import com.brinetia.brinetia.views.pressableviews.PressableButton

class SplashActivity : BrinetiaActivity() {
    /**
     * Created in setUpLogin. onActivityResult forwards non-Google results through a safe call, so
     * nothing is forwarded before it exists.
     */
    private var facebookCallbackManager: CallbackManager? = null
    /**
     * Assigned only in setUpGoogleSignIn, which runs only outside test runs. While it is null,
     * onGoogle does nothing.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    // Used for tracking
    private val analyticsBundle = Bundle()

    /**
     * Views are looked up on first access, so they must not be touched before setContentView in
     * onCreate.
     */
    private val facebookButton by lazy {
        findViewById<PressableButton>(R.id.facebook_button)
    }
    private val googleButton by lazy {
        findViewById<PressableButton>(R.id.google_button)
    }
    /**
     * The user never taps this SDK button directly. onFacebook clicks it in code, so the visible
     * facebookButton starts the SDK login while showing its own loading state.
     */
    private val invisibleFacebookButton by lazy {
        findViewById<LoginButton>(R.id.invisible_facebook_button)
    }
    private val loginButton by lazy {
        findViewById<ShrinkableBrinetiaButton>(R.id.login_button)
    }
    private val signupButton by lazy {
        findViewById<PressableButton>(R.id.signup_button)
    }

    private fun onFacebook() {
        Analytics.logEvent("SPLASH_CLICK_FACEBOOK", analyticsBundle)
        // The login outcome comes back through the callback registered in setUpLogin, after
        // onActivityResult passes the result to facebookCallbackManager.
        invisibleFacebookButton.performClick()
    }

    private fun onGoogle() {
        // Signing out first clears the cached Google account, so the account chooser appears
        // again. The sign-in intent is only built after the sign-out completes.
        googleSignInClient?.signOut()?.addOnCompleteListener(this) {
            Analytics.logEvent("SPLASH_CLICK_GOOGLE", analyticsBundle)
            val intent = googleSignInClient?.signInIntent
            // The stock sign-in intent is redirected to BrinetiaSignInHubActivity; its result
            // still comes back under GOOGLE_SIGN_IN.
            intent?.setClass(this, BrinetiaSignInHubActivity::class.java)

            // Request code GOOGLE_SIGN_IN sends the result into the first two branches of
            // onActivityResult.
            startActivityForResult(intent!!, GOOGLE_SIGN_IN)
        }
    }

    private fun onGoogleLoggedIn(googleSignInAccount: GoogleSignInAccount) {
        // The token is present because setUpGoogleSignIn asks for it with requestIdToken. If it is
        // missing, the method returns before any server call.
        val idToken = googleSignInAccount.idToken ?: return

        UserManager.loginWithGoogle(
            this,
            idToken,
            object : BrinetiaCallback(this) {
                // A model reply means the account already exists. The token is saved and
                // redirectOnLogin picks the next screen before the base class handles the reply.
                override fun onSuccess(result: BrinetiaModel) {
                    Analytics.logEvent("SPLASH_GOOGLE_SUCCESS", analyticsBundle)

                    PrefUtils.saveToPrefs(UserManager.GOOGLE_TOKEN_UNIQUE_KEY, idToken)

                    val user = result as User
                    redirectOnLogin(user, "The user signed up with google.")

                    super.onSuccess(user)
                }

                // A list reply means no login happened yet. The server instead reports a next step
                // as a [type, message] pair.
                override fun onSuccess(result: ArrayList<*>) {
                    super.onSuccess(result)

                    // Save the token before handling the signup or link response
                    PrefUtils.saveToPrefs(UserManager.GOOGLE_TOKEN_UNIQUE_KEY, idToken)

                    // The response holds a type and a message
                    val strings = result.map { it as String }
                    // The list must hold at least two Strings, or indexing or the cast throws. For
                    // example, ["signupRequired", email] goes to redirectForSignup with the
                    // message as the email. ["allowLink", email] opens the link dialog. Any other
                    // type only leaves the saved token.
                    val type = strings[0]
                    val message = strings[1]

                    // Act on the response type
                    when (type) {
                        DEFERRED_SIGNUP_REQUIRED -> {
                            redirectForSignup(message, "The user signed up with google.", idToken)
                        }
                        ACCOUNT_LINK_ALLOWED -> {
                            showLinkAccountsDialog(idToken, message)
                        }
                    }
                }

                override fun onFailure(domain: String?, reason: String?, code: Int) {
                    super.onFailure(domain, reason, code)

                    // These values are written into the shared bundle, so later events report them
                    // too.
                    analyticsBundle.putInt("CODE", code)
                    analyticsBundle.putString("DOMAIN", domain)

                    // Something failed, but not because the user needed to sign up
                    Analytics.logEvent("SPLASH_GOOGLE_FAILURE", analyticsBundle)
                }

                // onFinal clears the spinner that the Google click listener started, whatever the
                // outcome.
                override fun onFinal() {
                    super.onFinal()
                    googleButton.removeLoad(true)
                }
            }
        )
    }

    private fun onLogin() {
        Analytics.logEvent("SPLASH_CLICK_LOGIN", analyticsBundle)
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun onSignup() {
        Analytics.logEvent("SPLASH_CLICK_SIGNUP", analyticsBundle)
        startActivity(Intent(this, SignupActivity::class.java))
    }

    private fun removeOldSignInButton() {
        // Despite the name, this hides signupButton. setUpNoOldLogin calls it after
        // setUpGoogleSignIn.
        this@SplashActivity.signupButton.visibility = View.GONE
    }

    private fun setUpGoogleSignIn() {
        // The Google button is shown only on this path. Under test it is never set up.
        googleButton.visibility = View.VISIBLE

        // Put the signup button above the Google button
        val params = signupButton.layoutParams as ConstraintLayout.LayoutParams
        // This anchors the signup button's bottom edge to the top of the Google button, and
        // requestLayout applies the changed constraint.
        params.bottomToTop = googleButton.id
        signupButton.requestLayout()

        googleButton.setOnClickListener {
            Analytics.logEvent("SPLASH_GOOGLE_START", analyticsBundle)
            // The spinner is cleared by onFinal, by a failed or cancelled result in
            // onActivityResult, or by the ApiException handler.
            googleButton.addLoad()
            onGoogle()
        }

        // The client asks for the email and an ID token issued for GOOGLE_CLIENT_ID.
        // onGoogleLoggedIn needs that token.
        googleSignInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(GOOGLE_CLIENT_ID)
                .build()
        )
    }

    private fun setUpLogin() {
        // A stored local user skips this whole screen setup, so no listeners or callbacks are
        // registered.
        if (UserManager.localUser() != null) {
            AppManager.goToAppropriateScreen(this)
            return
        }
        // Every later event carries this login_config value.
        analyticsBundle.putString("login_config", NO_OLD_SIGN_UP)
        findViewById<TextView>(R.id.welcome_text).apply {
            text = getString(R.string.brinetia_description)
            startAnimation(AnimationUtils.loadAnimation(this@SplashActivity, R.anim.fadein_slow))
        }
        loginButton.apply {
            text = getString(R.string.button_login)
            setTextColor(this@SplashActivity.getAttrColor(R.attr.colorBodyText))
        }

        facebookButton.setOnClickListener {
            facebookButton.addLoad()
            onFacebook()
        }

        // Login via Facebook
        facebookCallbackManager = CallbackManager.Factory.create()
        // The registered callback handles results that the manager receives from onActivityResult
        // for request codes other than GOOGLE_SIGN_IN.
        invisibleFacebookButton.registerCallback(
            facebookCallbackManager!!,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Analytics.logEvent("SPLASH_FB_LOGIN", analyticsBundle)
                    // The Facebook access token is sent as idToken and saved under
                    // FACEBOOK_TOKEN_UNIQUE_KEY.
                    val idToken = loginResult.accessToken.token

                    UserManager.loginWithFacebook(
                        this@SplashActivity,
                        idToken,
                        object : BrinetiaCallback(this@SplashActivity) {
                            override fun onSuccess(result: BrinetiaModel) {
                                Analytics.logEvent("SPLASH_FB_SUCCESS", analyticsBundle)
                                PrefUtils.saveToPrefs(UserManager.FACEBOOK_TOKEN_UNIQUE_KEY, idToken)
                                val user = result as User
                                redirectOnLogin(user, "The user signed up with facebook.")

                                super.onSuccess(user)
                            }

                            // Only DEFERRED_SIGNUP_REQUIRED is handled here. An
                            // ACCOUNT_LINK_ALLOWED reply only saves the token.
                            override fun onSuccess(result: ArrayList<*>) {
                                super.onSuccess(result)

                                // Save the token before handling the signup response
                                PrefUtils.saveToPrefs(UserManager.FACEBOOK_TOKEN_UNIQUE_KEY, idToken)

                                // The response holds a type and a message
                                val strings = result.map { it as String }
                                val type = strings[0]
                                val message = strings[1]

                                // Act on the response type
                                when (type) {
                                    DEFERRED_SIGNUP_REQUIRED -> {
                                        redirectForSignup(message, "The user signed up with facebook.", idToken)
                                    }
                                }
                            }

                            override fun onFailure(domain: String?, reason: String?, code: Int) {
                                super.onFailure(domain, reason, code)

                                analyticsBundle.putInt("CODE", code)
                                analyticsBundle.putString("DOMAIN", domain)

                                // Something failed, but not because the user needed to sign up
                                Analytics.logEvent("SPLASH_FB_FAILURE", analyticsBundle)
                            }

                            override fun onFinal() {
                                super.onFinal()
                                // This clears the spinner set in the facebookButton click listener
                                // once the server call ends.
                                facebookButton.removeLoad(true)
                            }
                        }
                    )
                }

                override fun onCancel() {
                    Analytics.logEvent("SPLASH_FB_LOGIN_CANCEL", analyticsBundle)
                    // If the user cancels, only the spinner is cleared and no dialog is shown.
                    facebookButton.removeLoad(true)
                }

                override fun onError(error: FacebookException) {
                    // On an SDK error, the error text goes into the bundle and into an error
                    // dialog with the Facebook login domain and code.
                    facebookButton.removeLoad(true)
                    analyticsBundle.putString("ERROR", error.toString())
                    Analytics.logEvent("SPLASH_FB_LOGIN_FAIL", analyticsBundle)

                    val errInfo = ErrorResponses.FACEBOOK_LOGIN_ERROR
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        this@SplashActivity,
                        errInfo.getDomain(),
                        error.toString(),
                        errInfo.getCode()
                    )
                }
            }
        )

        // Set up Google sign-in unless running tests
        if (CommunicationManager.isRunningTest()) {
            // Under test, only the login and signup listeners are set. Google sign-in stays
            // unconfigured and signupButton stays visible.
            setUpOldLogin()
        } else {
            setUpNoOldLogin()
        }
    }

    private fun setUpNoOldLogin() {
        loginButton.setOnClickListener { onLogin() }
        signupButton.setOnClickListener { onSignup() }
        setUpGoogleSignIn()
        removeOldSignInButton()
    }

    private fun setUpOldLogin() {
        loginButton.setOnClickListener { onLogin() }
        signupButton.setOnClickListener { onSignup() }
    }

    /**
     * There are three routes. GOOGLE_SIGN_IN with RESULT_OK reads the account. GOOGLE_SIGN_IN with
     * any other result code, for example RESULT_CANCELED, just clears the spinner. Every other
     * request code goes to the Facebook manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == GOOGLE_SIGN_IN) {
            try {
                Analytics.logEvent("SPLASH_RETURN_OK_GOOGLE", analyticsBundle)
                // getResult throws ApiException when sign-in failed, and that is handled below. A
                // null account returns with the spinner still showing.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException::class.java) ?: return
                onGoogleLoggedIn(account)
            } catch (e: ApiException) {
                analyticsBundle.putString("ERROR", e.toString())
                Analytics.logEvent("SPLASH_RETURN_ERROR_GOOGLE", analyticsBundle)
                googleButton.removeLoad(true)
                val errInfo = ErrorResponses.GOOGLE_LOGIN_ERROR
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errInfo.getDomain(), e.toString(), errInfo.getCode())
            }
        } else if (requestCode == GOOGLE_SIGN_IN) {
            Analytics.logEvent("SPLASH_RETURN_BAD_GOOGLE", analyticsBundle)
            googleButton.removeLoad(true)
        } else {
            Analytics.logEvent("SPLASH_RETURN_NOT_GOOGLE", analyticsBundle)
            // If setUpLogin returned early, the manager is null and the result is dropped.
            facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * super is not called, so the back press is consumed and the screen stays.
     */
    override fun onBackPressed() {
        // Back is disabled on this screen
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        ScreenUtils.setDarkStatusBar(this)
        setUpLogin()
    }

    override fun onPause() {
        super.onPause()
        facebookButton.onPause()
    }

    public override fun onResume() {
        super.onResume()
        // These steps run on every resume, including a return from a provider's sign-in screen.
        // LAST_LOGIN stores the epoch milliseconds as a String.
        CreateProfileActivity.cleanupPrefs()
        AlarmReceiver().cancelAlarm(this, 5)
        NotificationSender.getNotificationAnalytics(this)
        PrefUtils.saveToPrefs(UserManager.LAST_LOGIN, System.currentTimeMillis().toString())
    }

    /**
     * The provider token and the source text are stored under SIGNUP_TOKEN and SIGNUP_TYPE for
     * later signup screens. A SignupUser carrying the server's email is passed to
     * BirthdayGenderActivity.
     */
    fun redirectForSignup(email: String, source: String, token: String) {
        PrefUtils.saveToPrefs(SIGNUP_TOKEN, token)
        PrefUtils.saveToPrefs(SIGNUP_TYPE, source)

        val user = SignupUser()
        user.email = email
        startActivity(
            Intent(this, BirthdayGenderActivity::class.java)
                .putExtra("The user is signing up.", true)
                .putExtra("This is a SignupUser.", user as Parcelable?)
        )
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    fun redirectOnLogin(user: User, source: String) {
        // The checks run in order. Age 0 or gender 0 goes to BirthdayGenderActivity first, so a
        // user with age 25 and gender 0 never reaches the profile check. An incomplete profile
        // goes to CreateProfileActivity. Otherwise AppManager picks the screen.
        val intent = when {
            user.ageFromUser == 0 || user.gender == 0 -> Intent(
                this@SplashActivity,
                BirthdayGenderActivity::class.java
            )
            !user.isProfileComplete -> Intent(
                this@SplashActivity,
                CreateProfileActivity::class.java
            )
            else -> null
        }?.apply {
            putExtra("The user is signing up.", true)
            putExtra("The user has an account now.", true)
            // The source sentence itself becomes a boolean extra key, marking which provider was
            // used.
            putExtra(source, true)

            // signupTime is set only when one of the two setup screens is chosen, because apply
            // runs only on a non-null intent.
            DataCollectionManager.signupTime = System.currentTimeMillis()
        }

        if (intent != null) {
            startActivity(intent)
        } else {
            AppManager.goToAppropriateScreen(this)
        }
        // The slide transition is applied on both routes, including the AppManager one.
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    /**
     * Confirming opens LinkAccountsActivity with the Google email and token as extras. The
     * negative button has no listener here.
     */
    fun showLinkAccountsDialog(token: String, googleEmail: String) {
        SimpleDialog(
            this,
            "LINK_ACCOUNTS",
            getString(R.string.link_account_dialog_title),
            StringHelper.insertBoldString(this, getString(R.string.link_account_dialog_message), googleEmail),
            getString(R.string.link_account_dialog_positive),
            getString(R.string.link_account_dialog_negative),
            View.OnClickListener {
                startActivity(
                    Intent(this@SplashActivity, LinkAccountsActivity::class.java)
                        .putExtra("google_email_extra", googleEmail)
                        .putExtra("google_token_extra", token)
                )
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
            }
        ).show()
    }

    /**
     * SIGNUP_TOKEN and SIGNUP_TYPE are preference keys written by redirectForSignup.
     * DEFERRED_SIGNUP_REQUIRED and ACCOUNT_LINK_ALLOWED are compared with the first element of a
     * list reply.
     */
    companion object {
        private const val GOOGLE_SIGN_IN = 101
        private const val GOOGLE_CLIENT_ID =
            "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

        const val SIGNUP_TOKEN = "signup_token_key"
        const val SIGNUP_TYPE = "signup_type_key"
        const val DEFERRED_SIGNUP_REQUIRED = "signupRequired"
        const val ACCOUNT_LINK_ALLOWED = "allowLink"

        private const val NO_OLD_SIGN_UP = "no_old_sign_up"
    }
}
