/*
 * Collects a username, password and email, validates them locally, then asks the server whether
 * the username and email are available before moving to BirthdayGenderActivity with the filled
 * SignupUser. attemptSignup checks the fields in a fixed order and focuses the first bad one.
 * onSignup either redirects at once when the server already approved the same username and email,
 * or puts the continue button into a load state and calls checkUsernameAvailability; its callbacks
 * act only while that button is still waiting. Touching an empty email field can open the Google
 * account picker, whose result fills the email.
 */
package com.brinetia.brinetia

import android.accounts.AccountManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.SystemClock
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.common.AccountPicker
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.avatars.AvatarManager
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.fontviews.EmailEditText
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.profile.create.BirthdayGenderActivity
import com.brinetia.brinetia.profile.create.SignupUser
import com.brinetia.brinetia.stringutils.Security
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.pressableviews.PressableButton
import org.json.JSONException

class SignupActivity : BrinetiaActivity() {

    companion object {
        const val SIGNUP_FACEBOOK = "The user signed up with facebook."
        const val SIGNUP_GOOGLE = "The user signed up with google."
        const val SIGNED_UP = "The user has an account now."

        /**
         * CAME_FROM_SIGNUP and SIGNUP_USER are the Intent extra keys redirect sends to
         * BirthdayGenderActivity.
         */
        const val CAME_FROM_SIGNUP = "The user is signing up."
        const val SIGNUP_USER = "This is a SignupUser."

        /**
         * Matches the account picker's result to its request in onActivityResult.
         */
        private const val REQUEST_CODE_EMAIL = 243

        //Delays used when simulating a button press from the keyboard search
        private const val RELEASE_DELAY = 100L
        /**
         * RELEASE_DELAY is the gap between the synthetic press and release; KEYBOARD_RELEASE_DELAY
         * keeps keyboardSearch set for 500 ms, longer than that 100 ms press, so a repeated
         * keyboard action cannot start a second press.
         */
        private const val KEYBOARD_RELEASE_DELAY = 500L
    }

    /**
     * Kept for the activity's lifetime, so validateLoginInfo remembers a server approval across
     * later attempts.
     */
    private val signupUser = SignupUser()

    private var signupButton: PressableButton? = null

    private var keyboardSearch = false

    /**
     * Set after every picker launch attempt, even a failed one, and cleared only in onResume, so
     * the picker opens at most once between resumes.
     */
    private var goneToEmailDialog = false

    internal var mEmailView: EmailEditText? = null
    internal var skipSuggestion = false

    private fun attemptSignup(usernameView: EditText?, passwordView: EditText?, emailView: EditText?) {
        // Does nothing while a server check is pending (button waiting) or if any field view is
        // missing.
        if ((signupButton != null && signupButton!!.isWaiting()) || usernameView == null || passwordView == null || emailView == null)
            return
        // Reset errors.
        usernameView.error = null
        emailView.error = null
        passwordView.error = null

        // Drops the cached server approval when the username or email changed since it was
        // granted; a password change keeps it. Example: approved "anna", then edited to "anna2"
        // means validateLoginInfo becomes false and the server is asked again.
        if (signupUser.validateLoginInfo && (signupUser.username != usernameView.text.toString() || signupUser.email != emailView.text.toString() ))
            signupUser.validateLoginInfo = false

        // Store values at the time of the login attempt.
        signupUser.username = usernameView.text.toString()
        signupUser.password = passwordView.text.toString()
        signupUser.email = emailView.text.toString()


        // Check for a valid username valid email address, and a valid password.
        val usernameError = Security.validUsername(this, signupUser.username)
        val passwordError = Security.validPassword(this, signupUser.password)

        var focusView: EditText? = null

        if (TextUtils.isEmpty(signupUser.username)) {
            usernameView.error = getString(R.string.error_field_required)
            focusView = usernameView
        } else if (usernameError != null) {
            usernameView.error = usernameError
            focusView = usernameView
        } else if (TextUtils.isEmpty(signupUser.password)) {
            passwordView.error = getString(R.string.error_field_required)
            focusView = passwordView
        } else if (passwordError != null) {
            passwordView.error = passwordError
            focusView = passwordView
        } else if (mEmailView != null && (mEmailView!!.showEmailErrors() || mEmailView!!.showTypoCorrection())) {
            focusView = emailView
        }
        if (focusView != null) {
            // There was an error; don't attempt signup and focus the first
            // form field with an error.
            focusView.requestFocus()
        } else {
            onSignup(usernameView, emailView)
        }
    }

    private fun onSignup(usernameView: EditText, emailView: EditText) {

        //Log event
        Analytics.logEvent("SIGNUP_CLICK")
        // Recorded before the cached-approval shortcut, so a direct redirect also updates the
        // signup time.
        DataCollectionManager.signupTime = System.currentTimeMillis()

        //If info is already verified, just start the next intent
        if (signupUser.validateLoginInfo) {
            redirect()
            return
        }

        //Add waiting for signup
        signupButton?.addLoad()


        //Otherwise, it must check on the server to see if username and email available
        CommunicationManager.getInstance().checkUsernameAvailability(this, signupUser.username, signupUser.email, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                //Remove Waiting
                if (signupButton != null && signupButton!!.isWaiting()) {
                    signupButton?.removeLoad(true)
                } else
                    return

                //Valid
                signupUser.validateLoginInfo = true
                // Avatar data from the availability response is handed to AvatarManager before
                // moving on.
                AvatarManager.parseAvatars(response.data)
                // Store country info
                try {
                    signupUser.country = response.data.getString("country")
                } catch (e: JSONException) {
                    // A response without a "country" field leaves an empty country rather than
                    // failing the signup.
                    signupUser.country = ""
                }

                Analytics.logEvent("SIGNUP_VALID")
                redirect()//continue to the next activity
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                //Remove Waiting
                if (signupButton != null && signupButton!!.isWaiting()) {
                    signupButton?.removeLoad(true)
                } else
                    return

                var focusView : EditText

                //Supply error message
                if (errCode == 523 && errorDomain == "Signup") {//invalid username
                    usernameView.error = errorMessage//display server error message
                    focusView = usernameView
                } else if (errCode == 524 && errorDomain == "Signup") {//invalid email
                    emailView.error = errorMessage//display server error message
                    focusView = emailView
                } else {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(this@SignupActivity, errorDomain, errorMessage, errCode);
                    return
                }

                focusView.requestFocus()


            }

        })
    }

    private fun redirect(){
        // The cast needs SignupUser to implement Parcelable; otherwise it throws
        // ClassCastException here.
        startActivity(Intent(this, BirthdayGenderActivity::class.java).putExtra(CAME_FROM_SIGNUP, true).putExtra(SIGNUP_USER, signupUser as Parcelable))
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    internal fun showEmailDialog() {
        if (goneToEmailDialog)
            return
        try {
            // The picker is limited to accounts of type "com.google"; if no activity can handle
            // it, the exception is swallowed and the flag below is still set.
            startActivityForResult(AccountPicker.newChooseAccountIntent(null, null, arrayOf("com.google"), false, null, null, null, null)
                    .putExtra("overrideTheme", 1), REQUEST_CODE_EMAIL)
        } catch (ignored: ActivityNotFoundException) {
            //unable to show dialog
        }

        goneToEmailDialog = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or an empty account name leaves the email field unchanged.
        if (requestCode == REQUEST_CODE_EMAIL && resultCode == RESULT_OK) {
            val accountName = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?:""
            if (accountName.isNotEmpty() && mEmailView != null) {
                mEmailView?.setText(accountName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        ScreenUtils.setDarkStatusBar(this);

        //Button to return to welcome screen
        findViewById<View>(R.id.back_button).setOnClickListener { onBackPressed() }

        val usernameContainer = findViewById<View>(R.id.username_input)
        (usernameContainer.findViewById<View>(R.id.description) as TextView).text = getString(R.string.input_username_description)

        val usernameView = usernameContainer.findViewById<View>(R.id.input) as EditText


        val passwordContainer = findViewById<View>(R.id.password_input)
        (passwordContainer.findViewById<View>(R.id.description) as TextView).text = getString(R.string.input_password_description)


        val passwordView = passwordContainer.findViewById<View>(R.id.input) as EditText
        passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // With imeOptions 0, the editor action id can be 0 or NEXT. The listener consumes it only
        // when the password is empty and the field lacks focus; otherwise it returns false so
        // default handling runs.
        passwordView.imeOptions = 0
        passwordView.setOnEditorActionListener(TextView.OnEditorActionListener { _, id, _ ->
            if (id == 0 || id == EditorInfo.IME_ACTION_NEXT) {
                if (passwordView.text == null || passwordView.text.isEmpty()) {
                    if (!passwordView.hasFocus()) {
                        Keyboard.hideKeyboard(this@SignupActivity)
                        showEmailDialog()
                        return@OnEditorActionListener true
                    }
                }
            }
            false
        })

        val emailInput = findViewById<View>(R.id.email_input)
        (emailInput.findViewById<View>(R.id.description) as TextView).text = getString(R.string.input_email_description)

        //Input view which typing is done
        mEmailView = emailInput.findViewById<View>(R.id.input) as EmailEditText?
        mEmailView?.setKeyboardAction {//what to do on keyboard search press
            // While a server check is pending or a simulated press is in progress, the action only
            // hides the keyboard and reports itself unhandled.
            if ((signupButton != null && signupButton!!.isWaiting()) || keyboardSearch) {
                Keyboard.hideKeyboard(this)
                false
            } else {
                //simulate click on the signup button
                keyboardSearch = true
                // A DOWN event at (0,0) is fed to the button now and an UP 100 ms later, mimicking
                // a real tap so the button's own touch handling runs.
                var eventTime = SystemClock.uptimeMillis()
                signupButton?.onTouchEvent(MotionEvent.obtain(
                        eventTime, eventTime,
                        MotionEvent.ACTION_DOWN, 0f, 0f, 0))

                // Handler() binds to the current thread's looper, which is the main thread here,
                // so both delayed blocks run on the UI thread.
                val mHandler = Handler()
                mHandler.postDelayed({
                    eventTime = SystemClock.uptimeMillis()
                    signupButton?.onTouchEvent(MotionEvent.obtain(
                            eventTime, eventTime,
                            MotionEvent.ACTION_UP, 0f, 0f, 0))
                }, RELEASE_DELAY)


                //Don't spam multiple touch events
                mHandler.postDelayed({ keyboardSearch = false }, KEYBOARD_RELEASE_DELAY)
                true
            }
        }

        // The listener returns false, so the EditText still handles every touch normally; it only
        // swaps the background on DOWN and may open the picker on UP.
        mEmailView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mEmailView?.setBackgroundResource(this@SignupActivity.getResourceId(R.attr.signup_text_entry_focused))
                        //  Reset the suggestion skip flag.
                        skipSuggestion = false
                    }
                    MotionEvent.ACTION_UP -> if (mEmailView?.text == null || mEmailView?.text?.isEmpty() == true) {
                        // emailInput is the container, so hasFocus is true when the input or any
                        // other child inside it holds focus.
                        if (!emailInput.hasFocus()) {
                            showEmailDialog()
                        }
                    }
                }
                return false
            }

        })


        val login = findViewById<PressableButton>(R.id.continue_button);
        val text = getString(R.string.continue_button);
        login.setMainString(text);

        // mEmailView is read when the click happens, not when the listener is created.
        login.setOnClickListener { attemptSignup(usernameView, passwordView, mEmailView) }

        // Assigned last; the earlier listeners reach signupButton only through null-safe checks.
        signupButton = login
    }

    public override fun onResume() {
        super.onResume()

        //make sure signup button isn't showing load
        signupButton?.removeLoad(true);

        if(goneToEmailDialog){
            val mHandler = Handler()
            mHandler.postDelayed({
                //Show keyboard again after google confirms email
                val emailTextView = mEmailView
                if(emailTextView != null) {
                    var errorMessage: CharSequence? = emailTextView.text
                    if(errorMessage == null)
                        errorMessage = ""
                    if (errorMessage.isNotEmpty())
                        Keyboard.showKeyboard(this@SignupActivity, emailTextView)
                    emailTextView.requestFocus()
                    emailTextView.setSelection(errorMessage.length)
                }
            }, 50)
            // Cleared here, so the picker can be opened again after this resume.
            goneToEmailDialog = false;

        }
    }


}
