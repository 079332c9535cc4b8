/*
 * Collects a username and password, checks each for being empty or too short, and passes valid
 * input to UserManager.loginWithUsername with a callback. The continue button's loading state
 * (addLoad, removeLoad, isWaiting) acts as the in-progress flag. Repeated taps and the keyboard
 * action check it and ignore input while a login runs, and the callback acts only while it is set
 * or the button is missing. The keyboard action on the password field replays a tap on that
 * button, so both routes reach attemptLogin through its click listener. A username can be
 * prefilled through an intent extra, and forgot-password opens a browser or falls back to an
 * in-app web screen.
 */
package com.brinetia.brinetia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.hasContents
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.fraud.Captcha
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.more.WebActivity
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.pressableviews.PressableButton

class LoginActivity : BrinetiaActivity() {

    private var mUsernameView: EditText? = null
    private var mPasswordView: EditText? = null
    private var loginButton: PressableButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        //dark status bar
        ScreenUtils.setDarkStatusBar(this)

        findViewById<View>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        // Lookups run inside the included container, so both input rows can reuse the ids
        // description and input; the result stored is the inner edit text. This block runs before
        // the username block so mPasswordView is already set when a prefilled username moves focus
        // to it.
        mPasswordView = findViewById<View>(R.id.password_input)?.run {
            findViewById<BrinetiaTextView>(R.id.description)?.text = getString(R.string.prompt_password)
            findViewById<BrinetiaEditText>(R.id.input)?.apply {
                // The password variation masks the typed characters.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                imeOptions = 0
                setKeyboardAction {
                    // While a login is in flight, the keyboard is hidden and no second press is
                    // replayed.
                    if (loginButton?.isWaiting() == true) {
                        Keyboard.hideKeyboard(this@LoginActivity)
                        return@setKeyboardAction false
                    }
                    //simulating an onClick for the loginButton
                    var uptimeMillis = SystemClock.uptimeMillis()
                    // A down event now and an up event BUTTON_PRESS_DURATION (100 ms) later let
                    // the button go through a full touch, as a real tap would.
                    loginButton?.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0))
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            uptimeMillis = SystemClock.uptimeMillis()
                            loginButton?.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_UP, 0.0f, 0.0f, 0))
                        }
                    }, BUTTON_PRESS_DURATION)
                    true
                }
            }
        }

        mUsernameView = findViewById<View>(R.id.username_input)?.run {
            findViewById<BrinetiaTextView>(R.id.description)?.text = getString(R.string.prompt_username)
            findViewById<EditText>(R.id.input)?.apply {
                inputType = InputType.TYPE_CLASS_TEXT
                //can prefill username
                if (intent.getStringExtra(USERNAME_EXTRA).hasContents()) {
                    setText(intent.getStringExtra(USERNAME_EXTRA))
                    mPasswordView?.requestFocus()
                    //automatically focuses on password field
                } else {
                    requestFocus()
                }
            }
        }

        loginButton = findViewById<PressableButton>(R.id.continue_button)?.apply {
            setOnClickListener {
                attemptLogin()
            }
        }

        findViewById<TextView>(R.id.forgot_password)?.setOnClickListener {
            try {
                // ActivityNotFoundException is thrown when no installed app can view the link,
                // which triggers the in-app WebActivity fallback below.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FORGOT_PASSWORD_URL)))
                Analytics.logEvent("FORGOT_PASSWORD_SUCCESS")
            } catch (exception: ActivityNotFoundException) {
                // WebActivity receives the path to open under EXTRA_MESSAGE.
                startActivity(Intent(this, WebActivity::class.java)
                        .putExtra(EXTRA_MESSAGE, "auth/forgot")
                )
                Analytics.logEvent("FORGOT_PASSWORD_ALTERNATIVE")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (Captcha.captchaPending) {
            //removes the loader while a captcha is pending
            loginButton?.removeLoad(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Checks run in order, and only the first failing field gets an error and focus. For example,
     * username "abcd" (4 characters) fails isInvalid, so the password is never checked on that
     * attempt.
     */
    private fun attemptLogin() {
        //ignores the attempt while a login is already underway
        if (loginButton?.isWaiting() == true) {
            return
        }
        // Both fields come from optional lookups in onCreate; if either is missing, nothing
        // happens.
        if (mUsernameView == null || mPasswordView == null) {
            return
        }

        // Store values at the time of the login attempt.
        val username = mUsernameView?.text?.toString() ?: ""
        val password = mPasswordView?.text?.toString() ?: ""

        var cancel = false
        var focusView: View? = null

        // Validates the username, then the password.
        if (username.isEmpty()) {
            mUsernameView?.error = getString(R.string.error_field_required)
            focusView = mUsernameView
            cancel = true
        } else if (username.isInvalid()) {
            mUsernameView?.error = getString(R.string.error_invalid_username)
            focusView = mUsernameView
            cancel = true
        } else if (password.isEmpty()) {
            mPasswordView?.error = getString(R.string.error_field_required)
            focusView = mPasswordView
            cancel = true
        } else if (password.isInvalid()) {
            mPasswordView?.error = getString(R.string.error_invalid_password)
            focusView = mPasswordView
            cancel = true
        } else {
            // Reset errors.
            mUsernameView?.error = null
            mPasswordView?.error = null
        }

        if (cancel) {
            // There was an error; don't attempt login and focuses on the view with an error.
            focusView?.requestFocus()
        } else {
            // perform the user login attempt.
            onLogin(username, password)
        }
    }

    /**
     * initialize and addLoad run before the request, so isWaiting is already true when the
     * callback fires. In the callback, isWaiting() != false holds when the button is loading or
     * absent. Success clears the load, lets the base callback handle the user, then navigates and
     * logs the event. Failure posts removeLoad(true) to the button's message queue, so it runs
     * after the current work, and then defers to the base failure handling.
     */
    private fun onLogin(username: String, password: String) {
        Analytics.logEvent("LOGIN_CLICK")
        val callback = object : BrinetiaCallback(this) {
            override fun onSuccess(localUser: BrinetiaModel) {
                if (loginButton?.isWaiting() != false) {
                    loginButton?.removeLoad(false)
                    super.onSuccess(localUser)

                    AppManager.goToAppropriateScreen(this@LoginActivity)
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
                    Analytics.logEvent("LOGIN_SUCCESS")
                }
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
                if (loginButton?.isWaiting() != false) {
                    loginButton?.post(object : Runnable {
                        override fun run() {
                            loginButton?.removeLoad(true)
                        }
                    })
                    super.onFailure(errorDomain, errorMessage, errorCode)
                }
            }
        }

        loginButton?.initialize()
        loginButton?.addLoad()
        UserManager.loginWithUsername(this, username, password, callback)
    }

    companion object {
        /**
         * Intent key that WebActivity reads for the path to open.
         */
        const val EXTRA_MESSAGE = "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE"
        /**
         * Intent key for a username used to prefill the login form.
         */
        const val USERNAME_EXTRA = "username_extra"
        const val FORGOT_PASSWORD_URL = "https://www.playrewards.example/auth/forgot"
        /**
         * Milliseconds between the replayed down and up touch events.
         */
        const val BUTTON_PRESS_DURATION = 100L
    }
}
