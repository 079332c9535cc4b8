/*
 * Collects a birthday and a gender, plus a username for social signups when a feature flag allows
 * it, either during signup or while editing an existing profile. onCreate picks the mode from an
 * intent flag and loads the user into localUser; the date and gender dialogs report back through
 * the listener methods, which fill latestBday and latestGender. onContinue checks the fields and
 * then calls one of signUp, updateProfile or redirect. Network callbacks act only while
 * continueButton is still loading, so a response that arrives after onResume has cleared the load
 * is dropped. In signup mode, redirect first checks the username and then opens
 * CreateProfileActivity.
 */
package com.brinetia.brinetia.profile.create

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.BrinetiaModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.avatars.AvatarManager
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.extensions.hasContents
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.profile.create.dialogs.DatePickerDialogFragment
import com.brinetia.brinetia.profile.create.dialogs.DatePickerListener
import com.brinetia.brinetia.profile.create.dialogs.GenderPickerDialogFragment
import com.brinetia.brinetia.profile.create.dialogs.GenderPickerListener
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.Security
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.pressableviews.PressableButton
import org.json.JSONException
import org.json.JSONObject

class BirthdayGenderActivity : BrinetiaActivity(), DatePickerListener, GenderPickerListener {

    /**
     * Each field is an included layout that holds its own input and description views, so these
     * lazy lookups work only after setContentView in onCreate.
     */
    private val mBirthdayView : TextView by lazy { findViewById<View>(R.id.birthday_input).findViewById(R.id.input) as TextView }
    private val mBirthdayDesc : TextView by lazy { findViewById<View>(R.id.birthday_input).findViewById(R.id.description) as TextView }
    private val mGenderView : TextView by lazy { findViewById<View>(R.id.gender_input).findViewById(R.id.input) as TextView }
    private val mGenderDesc : TextView by lazy { findViewById<View>(R.id.gender_input).findViewById(R.id.description) as TextView }

    private val mUsernameContainer: View by lazy { findViewById<View>(R.id.username_input) }
    private val mUsernameView: BrinetiaEditText by lazy { mUsernameContainer.findViewById(R.id.input) }
    private val mUsernameDesc : TextView by lazy { mUsernameContainer.findViewById(R.id.description) }

    private val continueButton : PressableButton by lazy { findViewById<PressableButton>(R.id.continue_button) }

    /**
     * Comes from the intent in onCreate and decides every later branch: signup flow or profile
     * editing.
     */
    private var cameFromSignup = false
    /**
     * Becomes true once a signup call succeeds, so a second Continue in the same session updates
     * the profile instead of signing up again.
     */
    private var isSignedUp = false
    /**
     * Holds the chosen date as a JSON object with keys "y", "d" and "m"; null until a date is
     * picked or loaded from the saved user.
     */
    private var latestBday: JSONObject? = null
    /**
     * Zero means no gender has been picked; onContinue treats zero as a missing field.
     */
    private var latestGender = 0
    private lateinit var localUser : User

    /**
     * Read from preferences once for this activity instance; only the two social signup values
     * count.
     */
    private val googleOrFacebook by lazy {
        val signupType = PrefUtils.getFromPrefs("signup_type_key", "")
        (signupType == "The user signed up with facebook." || signupType == "The user signed up with google.")
    }

    /**
     * Depends only on the stored signup type and the feature flag, not on cameFromSignup, so it
     * can also be true while editing a profile.
     */
    private val requestUsername by lazy {
        googleOrFacebook && FeatureManager.getBooleanFrontendFeature("signup_username")
    }

    override fun onBackPressed() {
        // Back only works in signup mode; outside it the press is consumed and the screen stays.
        if (cameFromSignup) {
            super.onBackPressed()
            overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_birthday_gender)
        ScreenUtils.setDarkStatusBar(this)

        cameFromSignup = intent.getBooleanExtra("The user is signing up.", false)
        if (cameFromSignup) {

            // Signup mode needs a SignupUser in the intent; without one the app is routed
            // elsewhere and setup stops here.
            val user: User? = intent.getParcelableExtra<SignupUser>("This is a SignupUser.")
            if (user == null) {
                AppManager.goToAppropriateScreen(this)
                return
            }
            var validUser = true

            // Social signups need a stored token
            if (googleOrFacebook && PrefUtils.getFromPrefs("signup_token_key", "").isNullOrEmpty()) {
                validUser = false
            }

            val username = user.username
            val password = user.password
            val email = user.email
            if (!googleOrFacebook && (username.isNullOrEmpty() || password.isNullOrEmpty() || email.isNullOrEmpty())) {
                validUser = false
            }

            if (!validUser) {
                AppManager.goToAppropriateScreen(this)
                return
            }
            localUser = user
        }
        else {
            // Edit mode starts from the saved local user and fills in any birthday or gender it
            // already has, so Continue works without opening the dialogs again.
            val localUser = UserManager.localUser()
            if (localUser == null) {
                AppManager.goToAppropriateScreen(this)
                return
            }
            this.localUser = localUser
            if(this.localUser.bday != null) {
                mBirthdayView.text = DatePickerDialogFragment.getTranslatedDate(this, this.localUser.bday)
                mBirthdayView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_active))
                latestBday = this.localUser.bday
            }
            if (this.localUser.gender != 0) {
                mGenderView.text = GenderPickerDialogFragment.getTranslatedGender(this, this.localUser.gender)
                mGenderView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_active))
                latestGender = this.localUser.gender
            }
        }

        mBirthdayDesc.text = getString(R.string.input_birthday_description)
        mGenderDesc.text = getString(R.string.input_gender_description)
        StringHelper.typesetTermsAndPrivacy(this, findViewById(R.id.terms_text), R.string.input_terms_extra, R.attr.colorBodyText)

        mBirthdayView.clearFocus()
        // The listener returns true for every event, so the TextView never takes focus or shows a
        // keyboard; the press shows the focused style and the release opens the picker.
        mBirthdayView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mBirthdayView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_focused))
                    Keyboard.hideKeyboard(this)
                }
                MotionEvent.ACTION_UP -> showBirthdayDialog()
            }
            true
        }

        mGenderView.clearFocus()
        mGenderView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                     mGenderView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_focused))
                    Keyboard.hideKeyboard(this)
                }
                MotionEvent.ACTION_UP -> showGenderDialog()
            }
            true
        }

        continueButton.setMainString(getString(R.string.done_button))
        continueButton.setOnClickListener { onContinue() }

        if (requestUsername) {

            mUsernameContainer.visibility = View.VISIBLE
            mUsernameView.clearFocus()
            // IME_ACTION_NEXT only hides the keyboard; other actions are left to the default
            // handling.
            mUsernameView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    Keyboard.hideKeyboard(this)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            mUsernameDesc.setText(R.string.input_username_description)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any load still shown; pending callbacks then see isWaiting() false and ignore
        // their results.
        continueButton.removeLoad(true)
    }

    private fun onContinue() {

        // A tap while a request is running is ignored, so requests cannot be sent twice.
        if (continueButton.isWaiting()) return

        Analytics.logEvent("BG_CLICK")

        mBirthdayView.error = null
        mGenderView.error = null

        // Fields are checked in order, username, birthday, then gender, and only the first failing
        // one gets an error and focus.
        if(requestUsername) {

            mUsernameView.error = null

            val usernameError = if (mUsernameView.text.isNullOrEmpty()) {
                getString(R.string.error_field_required)
            } else {
                Security.validUsername(mUsernameView.context, mUsernameView.text.toString())
            }

            if (usernameError.hasContents()) {
                mUsernameView.error = usernameError
                mUsernameView.requestFocus()
                return
            }
        }

        // Both the stored value and the visible text must be set; clearing either one counts as
        // missing.
        if (latestBday == null || mBirthdayView.text.isNullOrEmpty()) {
            mBirthdayView.error = getString(R.string.error_field_required)
            mBirthdayView.requestFocus()
        }
        else if (latestGender == 0 || mGenderView.text.isNullOrEmpty()) {
            mGenderView.error = getString(R.string.error_field_required)
            mGenderView.requestFocus()
        }
        else {
            if(requestUsername) {
                localUser.username = mUsernameView.text.toString()
            }
            // Compares the new values with the user before they are overwritten. For example, a
            // saved bday {"y":1990,"d":5,"m":3} with gender 2, and the same values picked again,
            // gives false, so an already signed-up user just moves on.
            val changedBdayGender = (localUser.bday == null || (latestBday?.toString() != localUser.bday.toString()) || latestGender != localUser.gender)
            localUser.bday = latestBday
            localUser.gender = latestGender

            // When localUser.requireExplicitConsent() is true, no account is made here and the
            // user moves on unsigned; otherwise the account is created first.
            if (cameFromSignup && !isSignedUp) {
                if (localUser.requireExplicitConsent()) {
                    redirect()
                } else {
                    signUp()
                }
            } else {
                var localEdits = true
                if(cameFromSignup && isSignedUp) {
                    // The saved birthday and gender were compared with latestBday and latestGender
                    // before they were copied over.
                    localEdits = changedBdayGender
                }

                if (localEdits) {
                    updateProfile()
                }
                else {
                    redirect()
                }
            }
        }
    }

    /**
     * Called by the gender dialog; it stores the choice, logs it, and shows the translated label
     * in the active style.
     */
    override fun setGender(gender: Int) {
        latestGender = gender

        val bundle = Bundle()
        bundle.putInt("gender", gender)
        Analytics.logEvent("BG_GENDER_CHOICE", bundle)

        mGenderView.text = GenderPickerDialogFragment.getTranslatedGender(this, gender)
        mGenderView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_active))
        mGenderView.requestFocus()
    }

    override fun cancelGender() {
        mGenderView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_empty))
        mGenderView.requestFocus()
    }

    /**
     * Builds the birthday JSON, e.g. setDate(5, 3, 1990) gives y=1990, d=5, m=3; if a put fails,
     * latestBday keeps its old value and nothing is logged or shown.
     */
    override fun setDate(day: Int, month: Int, year: Int) {
        val bday = JSONObject()
        try {
            bday.put("y", year)
            bday.put("d", day)
            bday.put("m", month)
            latestBday = bday
        } catch (ignored: JSONException) {
            return
        }

        val bundle = Bundle()
        bundle.putInt("year", year)
        bundle.putInt("month", month)
        bundle.putInt("day", day)
        Analytics.logEvent("BG_BDAY_CHOICE", bundle)

        mBirthdayView.text = DatePickerDialogFragment.getTranslatedDate(this, day, month, year)
        mBirthdayView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_active))
        mBirthdayView.requestFocus()
    }

    /**
     * Dismissing the picker puts back the empty style but keeps any date chosen before.
     */
    override fun cancelDate() {
        mBirthdayView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_empty))
        mBirthdayView.requestFocus()
    }

    /**
     * In signup mode it forwards the user to profile creation, after a username check when
     * requestUsername is set; in edit mode it either opens profile creation when there is no
     * avatar URL or closes this screen.
     */
    private fun redirect() {
        if (cameFromSignup) {
            val redirect = Intent(this, CreateProfileActivity::class.java).putExtra("The user is signing up.", cameFromSignup)
                // The account flag is set once the signup call succeeded, or when localUser has
                // already been replaced by a plain User, as updateProfile does.
                if (isSignedUp || localUser !is SignupUser) {
                    redirect.putExtra("The user has an account now.", true)
                }
            if (localUser is SignupUser) {
                redirect.putExtra("This is a SignupUser.", localUser as Parcelable)
            }

            validateUsername {
                startActivity(redirect)
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
            }
        } else { // else was editing a user profile
            if (localUser.avatarUrl == null || localUser.avatarUrl == "") {
                startActivity(Intent(this, CreateProfileActivity::class.java))
            } else {
                finish()
            }
        }
    }

    private fun showBirthdayDialog() {
        Analytics.logEvent("BG_BDAY_DIALOG")
        val dialog = DatePickerDialogFragment()
        dialog.show(supportFragmentManager, "birthday_fragment_dialog")

        // Copied to a local value so the null check and the reads use the same object.
        val latestBday = latestBday
        latestBday?.let {
            try {
                dialog.setInitialDate(it.getInt("d"), it.getInt("m"), it.getInt("y"))
            } catch (ignored: JSONException) {
            }
        }
    }

    private fun showGenderDialog() {
        Analytics.logEvent("BG_GENDER_DIALOG")
        GenderPickerDialogFragment().show(supportFragmentManager, "birthday_fragment_dialog")
    }

    /**
     * Sends the signup to the endpoint that matches the stored signup type; the token is only
     * passed on the Google and Facebook paths.
     */
    private fun signUp() {
        continueButton.addLoad()

        val signupToken = PrefUtils.getFromPrefs("signup_token_key", "")

        // Builds a callback per signup type so each success logs its own analytics event before
        // redirecting.
        fun callback(event: String) : BrinetiaCallback {
            return object : BrinetiaCallback(this@BirthdayGenderActivity) {
                override fun onFailure(errorTitle: String?, errorMessage: String?, errorCode: Int) {
                    if (!continueButton.isWaiting()) return
                    continueButton.removeLoad(true)
                    super.onFailure(errorTitle, errorMessage, errorCode)
                }
    
                override fun onSuccess(response: BrinetiaModel) {
                    // Set before the waiting check, so even a result the screen is ignoring still
                    // marks the account as created.
                    isSignedUp = true
                    if (!continueButton.isWaiting()) return
                    continueButton.removeLoad(true)
                    Analytics.logEvent(event)
                    redirect()
                }
            }
        }

        val signupType = PrefUtils.getFromPrefs("signup_type_key", "")
        when(signupType) {

            "The user signed up with google." -> {
                UserManager.signupWithGoogle(this@BirthdayGenderActivity, signupToken, localUser, callback("BG_GOOGLE_SIGNUP"))
            }

            "The user signed up with facebook." -> {
                UserManager.signupWithFacebook(this@BirthdayGenderActivity, signupToken, localUser, callback("BG_FACEBOOK_SIGNUP"))
            }

            else -> {
                UserManager.signupWithUsername(this@BirthdayGenderActivity, localUser, false, false, callback("BG_OLD_SIGNUP"))
            }
        }
    }

    private fun updateProfile() {

        // The load may already be showing from an earlier step, so it is only added when it is
        // not.
        if (!continueButton.isWaiting()) continueButton.addLoad()

        CommunicationManager.getInstance().profileInfo(
            this@BirthdayGenderActivity,
            localUser.username,
            "",
            localUser.bday.toString(),
            localUser.gender,
            false,
            false,
            object : BrinetiaHttpResponseHandler() {
                override fun onFailure(
                    errorTitle: String,
                    errorMessage: String,
                    errorCode: Int
                ) {
                    if (!continueButton.isWaiting()) return
                    continueButton.removeLoad(true)
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        this@BirthdayGenderActivity,
                        errorTitle,
                        errorMessage,
                        errorCode
                    )

                    // After the error dialog the app is routed elsewhere instead of staying on
                    // this form.
                    AppManager.goToAppropriateScreen(this@BirthdayGenderActivity)
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    if (!continueButton.isWaiting()) return
                    // Here the load is cleared with false, unlike the other paths, which pass
                    // true.
                    continueButton.removeLoad(false)
                    Analytics.logEvent("BG_GENDER_UPDATE")

                    // A new User is built from the returned "user" object; if that object is
                    // missing, nothing is saved and no redirect happens.
                    val userJson = JSONParser.parseJSONObject(response.data, "user")
                    if (userJson != null) {
                        val newUser = User(userJson)
                        // Carries the locally held password into the rebuilt User before it
                        // replaces localUser and is saved.
                        newUser.password = localUser.password
                        localUser = newUser
                        UserManager.saveLocalUser(localUser)
                        redirect()
                    }

                }
            })
    }

    /**
     * Runs onAvailable right away when no username was asked for; otherwise it runs only after the
     * server accepts localUser.username, which onContinue has already copied from the field.
     */
    private fun validateUsername(onAvailable: () -> Unit) {

        if (!requestUsername) {
            onAvailable()
            return
        }

        continueButton.addLoad()

        CommunicationManager.getInstance().checkUsernameAvailability(this, localUser.username, null, object : BrinetiaHttpResponseHandler() {

            override fun onFailure(errorTitle: String, errorMessage: String, errorCode: Int) {
                if(!continueButton.isWaiting()) return
                continueButton.removeLoad(true)
                // Only these error code and title pairs are shown as an inline username error;
                // every other failure opens an error dialog.
                if ((errorCode == 523 && errorTitle.equals("Signup")) ||
                        (errorCode == 565 && errorTitle.equals("User"))) {
                    mUsernameView.error = errorMessage
                    mUsernameView.requestFocus()
                } else {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                            this@BirthdayGenderActivity,
                            errorTitle,
                            errorMessage,
                            errorCode
                    )
                }
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                if(!continueButton.isWaiting()) return
                continueButton.removeLoad(true)
                // A successful check also carries avatar data, which is parsed before the flow
                // goes on.
                AvatarManager.parseAvatars(response.data)
                onAvailable()
            }
        })
    }


}
