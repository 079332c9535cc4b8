/*
 * Lets a user who signed in with Google link that Google identity to an existing account by
 * entering the account password. The Google email and token arrive as intent extras, and onCreate
 * fills the screen and wires the password field, continue button, forgot-password link and login
 * link. Pressing continue, or the keyboard action that imitates a press, runs attemptLogin. That
 * method checks the password and passes it to onLinkAccounts, which puts the button into its
 * loading state and sends the request. The request's callback clears the loading state and, on
 * success, moves on to the next screen.
 */
package com.brinetia.brinetia.profile.create

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.LoginActivity
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.BrinetiaModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.fraud.Captcha
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.more.WebActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.pressableviews.PressableButton

class LinkAccountsActivity : BrinetiaActivity() {
    /**
     * Read once from the launching intent. A missing extra becomes the empty string, which
     * onCreate treats as a reason to close the screen.
     */
    val email: String by lazy {
        intent.getStringExtra(GOOGLE_EMAIL_EXTRA) ?: ""
    }

    val token: String by lazy {
        intent.getStringExtra(GOOGLE_TOKEN_EXTRA) ?: ""
    }

    /**
     * These lazy view lookups must not run before setContentView in onCreate, or findViewById has
     * no layout to search.
     */
    private val mPasswordContainer: View by lazy {
        findViewById<View>(R.id.password_input)
    }

    /**
     * Looked up inside the password container because the email and password containers use the
     * same child ids (description and input), as the lookups in onCreate show.
     */
    private val mPasswordView: BrinetiaEditText by lazy {
        mPasswordContainer.findViewById<BrinetiaEditText>(R.id.input)
    }

    private val continueButton: PressableButton by lazy {
        findViewById<PressableButton>(R.id.continue_button)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_accounts)
        ScreenUtils.setDarkStatusBar(this)
        // Without both Google values there is nothing to link, so the activity closes before any
        // view wiring.
        if (email.isEmpty() || token.isEmpty()) {
            finish()
            return
        }

        findViewById<View>(R.id.back_button).setOnClickListener { onBackPressed() }

        val emailContainer = findViewById<View>(R.id.email_input)
        emailContainer.findViewById<TextView>(R.id.description).text = getString(R.string.link_account_prompt_google)
        emailContainer.findViewById<TextView>(R.id.input).text = email

        mPasswordContainer.findViewById<TextView>(R.id.description).text = getString(R.string.link_account_prompt_password)
        mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        mPasswordView.setImeOptions(0)
        // The keyboard action simulates a press and release on the continue button
        mPasswordView.setKeyboardAction {
            // While a request is in flight, the action only hides the keyboard. Returning false
            // leaves the event to the default handling.
            if (continueButton.isWaiting()) {
                Keyboard.hideKeyboard(this@LinkAccountsActivity)
                return@setKeyboardAction false
            }

            // A synthetic ACTION_DOWN now and an ACTION_UP 100 ms later go through the button's
            // own onTouchEvent, as a finger tap would, instead of calling attemptLogin directly.
            // Returning true marks the keyboard action as handled.
            val time = SystemClock.uptimeMillis()
            continueButton.onTouchEvent(
                MotionEvent.obtain(
                    time,
                    time,
                    MotionEvent.ACTION_DOWN, 0.0f,
                    0.0f,
                    0
                )
            )
            Handler().postDelayed({
                val time = SystemClock.uptimeMillis()
                continueButton.onTouchEvent(
                    MotionEvent.obtain(
                        time,
                        time,
                        MotionEvent.ACTION_UP, 0.0f,
                        0.0f,
                        0
                    )
                )
            }, 100)
            true
        }

        continueButton.setOnClickListener {
            attemptLogin()
        }

        // Tries an external app first. If no app can handle the VIEW intent,
        // ActivityNotFoundException falls back to the in-app WebActivity with the same path, and
        // each branch logs its own event.
        findViewById<TextView>(R.id.forgot_password)?.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.site.example/auth/forgot")
                    )
                )
                Analytics.logEvent("FORGOT_PASSWORD_SUCCESS")
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(this, WebActivity::class.java).putExtra(
                        "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", "auth/forgot"
                    )
                )
                Analytics.logEvent("FORGOT_PASSWORD_ALTERNATIVE")
            }
        }

        val loginHere = findViewById<TextView>(R.id.login_here)
        loginHere.text = StringHelper.insertColoredStrings(this,
                getString(R.string.link_account_activity_login_prompt),
                listOf(getString(R.string.link_account_activity_login_link)),
                listOf(object: ClickableSpan() {
                    // Opens the regular login screen with the Google email passed on as the
                    // username extra.
                    override fun onClick(view: View) {
                        startActivity(
                                Intent(this@LinkAccountsActivity, LoginActivity::class.java)
                                        .putExtra("username_extra", email)
                        )
                    }
                }),
                R.attr.colorAccent,
                false)
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        loginHere.movementMethod = LinkMovementMethod.getInstance()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()

        // If a captcha is still pending when the screen comes back, the button's loading state is
        // removed.
        if (Captcha.captchaPending)
            continueButton.removeLoad(true)
    }

    private fun attemptLogin() {
        // Ignores repeat presses while the button is still loading from an earlier request.
        if(continueButton.isWaiting()){
            return
        }

        val password = (mPasswordView.text ?: "").toString()
        // An empty password gets the required-field error, and one of 1 to 4 characters gets the
        // invalid error. So "abcd" is rejected and "abcde" goes on to onLinkAccounts.
        if(password.length == 0){
            mPasswordView.error = getString(R.string.error_field_required)
            mPasswordView.requestFocus()
            return
        } else if(password.length<=4) {
            mPasswordView.error = getString(R.string.error_invalid_password)
            mPasswordView.requestFocus()
            return
        }
        // Clears any error left from an earlier failed attempt.
        mPasswordView.error = null


        onLinkAccounts(password)
    }

    private fun onLinkAccounts(password: String) {
        Analytics.logEvent("LINK_ACCOUNTS_CLICK")

        // Both handlers act only while the button is loading, so a result that arrives after the
        // loading state was cleared is dropped.
        val jmc = object : BrinetiaCallback(this) {
            override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
                if (continueButton.isWaiting()) {
                    // The load removal is posted to the button's view queue so that it runs on the
                    // UI thread.
                    continueButton.post {
                        continueButton.removeLoad(true)
                    }
                    super.onFailure(errorDomain, errorMessage, errorCode)
                }
            }

            override fun onSuccess(localUser: BrinetiaModel) {
                if (continueButton.isWaiting()) {
                    // On success the loading state is cleared and the base handler gets the user.
                    // Then the app moves on with a slide transition and logs the success event.
                    continueButton.removeLoad(false)
                    super.onSuccess(localUser)
                    AppManager.goToAppropriateScreen(this@LinkAccountsActivity)
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
                    Analytics.logEvent("LINK_ACCOUNTS_SUCCESS")
                }
            }
        }

        // The button is put into its loading state before the request starts, and that is the
        // state both callback handlers check.
        continueButton.initialize()
        continueButton.addLoad()

        UserManager.linkGoogleAccount(this, token, email, password, jmc)
    }

    companion object {
        const val GOOGLE_EMAIL_EXTRA = "google_email_extra"
        const val GOOGLE_TOKEN_EXTRA = "google_token_extra"
    }
}
