/*
 * Signs a user in with a username and password. onCreate stores the two text fields and the
 * continue button in nullable fields, prefills the username from USERNAME_EXTRA when present, and
 * wires the buttons. A continue press runs submitForm, which validates both fields in order and
 * then calls login. login shows the button's loading state, calls UserManager.loginWithUsername
 * and handles the result in a callback. LinkAccountsActivity also reads the companion constants
 * for the forgot-password URL, the username extra and the simulated press duration.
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
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.common.extension.hasContents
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
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.activity.user.WebActivity

class LoginActivity : BrinetiaActivity() {

    companion object {
        const val FORGOT_PASSWORD_URL = "https://account.example/auth/forgot"
        const val USERNAME_EXTRA = "username_extra"
        const val BUTTON_PRESS_DURATION = 100L
    }

    /**
     * These stay null until onCreate assigns them, and remain null if the layout lacks the view.
     * Every use goes through a safe call or a null check.
     */
    private var usernameView: EditText? = null
    private var passwordView: EditText? = null
    private var continueButton: PressableButton? = null

    /**
     * The load is added before the request is sent. The callbacks test isWaiting() != false, so
     * they run when the button is waiting and also when there is no button at all. The submit
     * guard instead uses == true, so a missing button never blocks submission.
     */
    private fun login(username: String, password: String) {
        Analytics.logEvent("LOGIN_CLICK", this@LoginActivity)

        val callback = object : BrinetiaCallback(this@LoginActivity) {
            private fun removeLoadingState(activity: LoginActivity) {
                activity.continueButton?.removeLoad(true)
            }

            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                if (continueButton?.isWaiting() != false) {
                    continueButton?.post { removeLoadingState(this@LoginActivity) }
                    super.onFailure(errorDomain, errorMessage, errCode)
                }
            }

            override fun onSuccess(localUser: BrinetiaModel) {
                if (continueButton?.isWaiting() != false) {
                    continueButton?.removeLoad(false)
                    super.onSuccess(localUser)

                    AppManager.goToAppropriateScreen(this@LoginActivity)
                    overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
                    Analytics.logEvent("LOGIN_SUCCESS", this@LoginActivity)
                }
            }
        }

        continueButton?.initialize()
        continueButton?.addLoad()
        UserManager.loginWithUsername(this@LoginActivity, username, password, callback)
    }

    /**
     * This returns early while a request is loading. The checks run username first and stop at the
     * first failure, so each press sets at most one error. For example, username "abc" (three
     * characters) is flagged as too short and the password is not examined. Errors are cleared
     * only when both fields pass.
     */
    private fun submitForm() {
        if (continueButton?.isWaiting() == true) {
            return
        }

        // The mutable fields are copied to locals so that the null check below smart-casts them.
        val usernameVal = usernameView
        val passwordVal = passwordView

        if (usernameVal != null && passwordVal != null) {
            val username = usernameVal.text?.toString() ?: ""
            val password = passwordVal.text?.toString() ?: ""

            // Mark the first invalid field; clear errors only when all fields are valid.
            val focusView: View? = when {
                username.isEmpty() -> {
                    usernameVal.error = getString(R.string.error_field_required)
                    usernameVal
                }
                username.isTooShort() -> {
                    usernameVal.error = getString(R.string.error_invalid_username)
                    usernameVal
                }
                password.isEmpty() -> {
                    passwordVal.error = getString(R.string.error_field_required)
                    passwordVal
                }
                password.isTooShort() -> {
                    passwordVal.error = getString(R.string.error_invalid_password)
                    passwordVal
                }
                else -> {
                    usernameVal.error = null
                    passwordVal.error = null
                    null
                }
            }

            if (focusView != null) {
                // There was an error; don't attempt login and focus the field with the error.
                focusView.requestFocus()
            } else {
                login(username, password)
            }
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onContinueClicked(view: View) {
        submitForm()
    }

    /**
     * This follows the same flow as in LinkAccountsActivity: the success event is logged only if
     * the external view intent started; otherwise WebActivity opens with the forgot-password path.
     */
    private fun onForgotPasswordClicked(view: View) {
        try {
            // Attempt to navigate using app link first
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FORGOT_PASSWORD_URL)))
            Analytics.logEvent("FORGOT_PASSWORD_SUCCESS", this@LoginActivity)
        } catch (ex: ActivityNotFoundException) {
            // Fall back to the in-app web view
            startActivity(
                Intent(this@LoginActivity, WebActivity::class.java)
                    .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", "auth/forgot")
            )
            // Track analytics for when app link fails
            Analytics.logEvent("FORGOT_PASSWORD_ALTERNATIVE", this@LoginActivity)
        }
    }

    /**
     * This sends the ACTION_UP that ends the simulated press started from the password keyboard
     * action.
     */
    private fun releaseButtonTouch() {
        val time = SystemClock.uptimeMillis()
        continueButton?.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        ScreenUtils.setDarkStatusBar(this)

        findViewById<View>(R.id.back_button).apply {
            setOnClickListener { onBackClicked(it) }
        }

        // The password field is set up before the username field so that passwordView is already
        // assigned when a prefilled username moves focus to it. Reversing the two blocks would
        // turn that requestFocus into a no-op.
        findViewById<View>(R.id.password_input)?.apply {
            findViewById<BrinetiaTextView>(R.id.description)?.text = getString(R.string.prompt_password)
            passwordView = findViewById<BrinetiaEditText>(R.id.input)?.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                imeOptions = EditorInfo.IME_NULL
                // As in LinkAccountsActivity, the keyboard action presses the continue button with
                // an ACTION_DOWN now and an ACTION_UP BUTTON_PRESS_DURATION (100 ms) later. While
                // a request is loading, it hides the keyboard and returns false instead.
                setKeyboardAction {
                    if (continueButton?.isWaiting() == true) {
                        Keyboard.hideKeyboard(this@LoginActivity)
                        false
                    } else {
                        val time = SystemClock.uptimeMillis()
                        continueButton?.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                        Handler(Looper.getMainLooper()).postDelayed( { releaseButtonTouch() }, BUTTON_PRESS_DURATION)
                        true
                    }
                }
            }
        }

        findViewById<View>(R.id.username_input)?.apply {
            findViewById<BrinetiaTextView>(R.id.description)?.text = getString(R.string.prompt_username)
            usernameView = findViewById<EditText>(R.id.input)?.apply {
                inputType = InputType.TYPE_CLASS_TEXT

                // When a username is passed in, such as the email from LinkAccountsActivity, focus
                // goes to the password field; otherwise the username field takes focus.
                if (intent.getStringExtra(USERNAME_EXTRA).hasContents()) {
                    setText(intent.getStringExtra(USERNAME_EXTRA))
                    passwordView?.requestFocus()
                } else {
                    requestFocus()
                }
            }
        }

        continueButton = findViewById<PressableButton>(R.id.continue_button)?.apply {
            setOnClickListener { onContinueClicked(it) }
        }

        findViewById<TextView>(R.id.forgot_password)?.apply {
            setOnClickListener { onForgotPasswordClicked(it) }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Release the button if a captcha is pending
        if (Captcha.captchaPending) {
            continueButton?.removeLoad(true)
        }
    }

}
