/*
 * Collects a password to link a Google sign-in to an existing account, using the email and token
 * passed in the launching intent. onCreate finishes at once if either extra is missing; otherwise
 * it wires the back button, shows the email, and sets up the password field, the continue button,
 * and the forgot-password and log-in links. The continue button's click listener calls
 * submitPassword, which validates the password and hands off to linkAccount. The keyboard action
 * on the password field does not submit directly; it simulates a press on that button. linkAccount
 * puts the button into its loading state, sends the request through UserManager and reacts in a
 * callback that acts only while the button still reports isWaiting.
 */
package com.brinetia.brinetia.view.activity.signUp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.security.Captcha
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.activity.user.WebActivity

class LinkAccountsActivity : BrinetiaActivity() {

    companion object {
        const val GOOGLE_EMAIL_EXTRA = "google_email_extra"
        const val GOOGLE_TOKEN_EXTRA = "google_token_extra"
    }

    /**
     * These views are looked up lazily so that findViewById runs only after setContentView in
     * onCreate; reading any of them earlier would fail.
     */
    private val mPasswordContainer by lazy { findViewById<View>(R.id.password_input) }
    /**
     * The field is searched inside the password container because the email block uses the same
     * input and description ids.
     */
    private val mPasswordView by lazy { mPasswordContainer.findViewById<BrinetiaEditText>(R.id.input) }
    private val continueButton by lazy { this.findViewById<PressableButton>(R.id.continue_button) }

    /**
     * A missing extra becomes an empty string, and onCreate closes the screen when it sees one.
     */
    val email by lazy { intent.getStringExtra(GOOGLE_EMAIL_EXTRA) ?: "" }
    val token by lazy { intent.getStringExtra(GOOGLE_TOKEN_EXTRA) ?: "" }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onContinueClicked(view: View) {
        submitPassword()
    }

    /**
     * The success event is logged only when startActivity returns without throwing. When no app
     * can handle the link, the catch branch opens WebActivity instead.
     */
    private fun onForgotPasswordClicked(view: View) {
        try {
            // Attempt to navigate using app link first
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LoginActivity.FORGOT_PASSWORD_URL)))
            Analytics.logEvent("FORGOT_PASSWORD_SUCCESS")
        } catch (ex: ActivityNotFoundException) {
            // Fall back to the in-app web view
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", "auth/forgot")
            )
            // Track analytics for when app link fails
            Analytics.logEvent("FORGOT_PASSWORD_ALTERNATIVE")
        }
    }

    /**
     * The button is initialized and put into its loading state before the request goes out. Both
     * callback methods do nothing unless the button still reports isWaiting. So a result that
     * arrives after the load was removed elsewhere, for example by onResume while a captcha is
     * pending, is ignored.
     */
    private fun linkAccount(password: String) {
        Analytics.logEvent("LINK_ACCOUNTS_CLICK")

        val callback = object : BrinetiaCallback(this) {
            private fun removeLoadingState(activity: LinkAccountsActivity) {
                activity.continueButton.removeLoad(true)
            }

            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                if (continueButton.isWaiting()) {
                    // Clearing the load is posted to the button's message queue rather than done
                    // inline. The base callback then handles the error.
                    continueButton.post { removeLoadingState(this@LinkAccountsActivity) }
                    super.onFailure(errorDomain, errorMessage, errCode)
                }
            }

            override fun onSuccess(localUser: BrinetiaModel) {
                if (continueButton.isWaiting()) {
                    continueButton.removeLoad(false)
                    super.onSuccess(localUser)

                    // The base callback runs first. Then AppManager chooses the next screen, and
                    // the slide transition applies to that navigation.
                    AppManager.goToAppropriateScreen(this@LinkAccountsActivity)
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
                    Analytics.logEvent("LINK_ACCOUNTS_SUCCESS")
                }
            }
        }

        continueButton.initialize()
        continueButton.addLoad()
        UserManager.linkGoogleAccount(this, token, email, password, callback)
    }

    /**
     * This runs on every continue press and returns at once while a request is loading, so a
     * second tap cannot send a duplicate. Passwords of four or fewer characters are rejected, the
     * same limit as isTooShort: "abcd" shows the invalid-password error, while "abcde" clears the
     * error and goes to linkAccount.
     */
    private fun submitPassword() {
        if (continueButton.isWaiting()) {
            return
        }

        val password = mPasswordView.text?.toString() ?: ""

        when {
            password.isEmpty() -> {
                mPasswordView.error = getString(R.string.error_field_required)
                mPasswordView.requestFocus()
            }
            password.length <= 4 -> {
                mPasswordView.error = getString(R.string.error_invalid_password)
                mPasswordView.requestFocus()
            }
            else -> {
                mPasswordView.error = null
                linkAccount(password)
            }
        }
    }

    /**
     * This completes the simulated press begun by the keyboard action by sending an ACTION_UP at
     * the current uptime.
     */
    private fun releaseButtonTouch() {
        val time = SystemClock.uptimeMillis()
        continueButton.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_link_accounts)
        ScreenUtils.setDarkStatusBar(this)

        // The link request needs both the email and the Google token, so without either one the
        // screen closes before its form is wired.
        if (email.isEmpty() || token.isEmpty()) {
            finish()
        } else {
            findViewById<View>(R.id.back_button).apply { setOnClickListener { onBackClicked(it) } }

            // Set up email input
            findViewById<View>(R.id.email_input).apply {
                findViewById<TextView>(R.id.description).text = getString(R.string.link_account_prompt_google)
                findViewById<TextView>(R.id.input).text = email
            }

            // Set up password input
            mPasswordContainer.findViewById<TextView>(R.id.description).text = getString(R.string.link_account_prompt_password)
            mPasswordView.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                imeOptions = EditorInfo.IME_NULL
                // Instead of calling submitPassword, this sends an ACTION_DOWN to the continue
                // button now and schedules releaseButtonTouch after
                // LoginActivity.BUTTON_PRESS_DURATION (100 ms), so the button gets a full down/up
                // pair. While a request is loading, it only hides the keyboard and returns false.
                setKeyboardAction {
                    if (continueButton.isWaiting()) {
                        Keyboard.hideKeyboard(this@LinkAccountsActivity)
                        false
                    } else {
                        val time = SystemClock.uptimeMillis()
                        continueButton.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                        Handler(Looper.getMainLooper()).postDelayed( { releaseButtonTouch() }, LoginActivity.BUTTON_PRESS_DURATION)
                        true
                    }
                }
            }

            // Set up continue button
            continueButton.apply { setOnClickListener { onContinueClicked(it) } }

            // Set up forgot password
            findViewById<TextView>(R.id.forgot_password)?.apply {
                setOnClickListener { onForgotPasswordClicked(it) }
            }

            // Set up login redirect
            findViewById<TextView>(R.id.login_here).apply {
                // The link text is colored inside the prompt and given a span that opens
                // LoginActivity with the email as USERNAME_EXTRA. LoginActivity prefills its
                // username field from that extra.
                text = StringHelper.insertColoredStrings(
                    this@LinkAccountsActivity,
                    getString(R.string.link_account_activity_login_prompt),
                    listOf(getString(R.string.link_account_activity_login_link)),
                    listOf(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(Intent(this@LinkAccountsActivity, LoginActivity::class.java).putExtra(LoginActivity.USERNAME_EXTRA, email))
                        }
                    }), R.attr.colorAccent, false
                )
                // A TextView delivers taps to ClickableSpans only with LinkMovementMethod set;
                // without it the link would not respond.
                this.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Release the button if a captcha is pending
        if (Captcha.captchaPending) {
            continueButton.removeLoad(true)
        }
    }

}
