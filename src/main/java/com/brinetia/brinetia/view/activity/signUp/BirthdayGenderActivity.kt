package com.brinetia.brinetia.view.activity.signUp

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.common.extension.hasContents
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.OnboardingApi
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.extension.getResourceId
import com.brinetia.brinetia.model.models.user.SignupUser
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.CampaignPromptManager
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.security.Security
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.fragment.signUp.DatePickerDialogFragment
import com.brinetia.brinetia.view.fragment.signUp.GenderPickerDialogFragment
import com.brinetia.brinetia.view.interfaces.DatePickerListener
import com.brinetia.brinetia.view.interfaces.GenderPickerListener
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import org.json.JSONException
import org.json.JSONObject

/**
 * Collects birthday, gender and, when usernameRequired is true, a username. It serves both the
 * signup chain (signingUp) and a later edit of an existing profile, and the two paths differ in
 * where localUser comes from and where the user is sent next.
 */
class BirthdayGenderActivity : BrinetiaActivity(), DatePickerListener, GenderPickerListener {
    private val birthdayView: TextView by lazy { findViewById<View>(R.id.birthday_input).findViewById(R.id.input) }
    private val birthdayDesc: TextView by lazy { findViewById<View>(R.id.birthday_input).findViewById(R.id.description) }
    private val genderView: TextView by lazy { findViewById<View>(R.id.gender_input).findViewById(R.id.input) }
    private val genderDesc: TextView by lazy { findViewById<View>(R.id.gender_input).findViewById(R.id.description) }
    private val usernameContainer: View by lazy { findViewById<View>(R.id.username_input) }
    private val usernameView: BrinetiaEditText by lazy { usernameContainer.findViewById(R.id.input) }
    private val usernameDesc: TextView by lazy { usernameContainer.findViewById(R.id.description) }
    private val continueButton: PressableButton by lazy { findViewById(R.id.continue_button) }
    private var birthday: JSONObject? = null
    private var gender = 0
    private var signingUp = false
    private var isGuest = false
    private lateinit var localUser: User
    private var hasAccount = false
    private var usernameRequired = false
    /**
     * Read once, on first use. Only these three stored signup types count as social; a missing
     * pref or a missing app context becomes "", which is not social.
     */
    private val isSocialSignup: Boolean by lazy {
        val signType = AppManager.getAppContext()
            ?.let { com.brinetia.common.util.storage.PrefUtils.getStringNullable(it, "signup_type_key") } ?: ""
        // Any other stored value, including a guest or email signup, falls through to false.
        signType == "The user signed up with facebook." || signType == "The user signed up with google." || signType == "The user signed up with kakao."
    }

    private fun submitForm() {
        //if the button is already baking, we're already on it
        if (continueButton.isWaiting) {
            return
        }

        Analytics.logEvent("BG_CLICK")

        // This runs on every tap, before validation, so a guest who fails validation still has the
        // tutorial reset each time.
        if (isGuest) {
            Analytics.logEvent("GUEST_BG_CLICK")
            PrefUtils.saveBoolean("newTutGuest", true)
            TutorialOverlay.resetTutorial()
        }

        birthdayView.error = null
        genderView.error = null

        // The username is checked first, so its error wins over missing birthday or gender errors.
        if (usernameRequired) {
            usernameView.error = null
            val error = if (usernameView.text.isNullOrEmpty()) getString(R.string.error_field_required)
            else Security.validUsername(usernameView.context, usernameView.text.toString())

            if (error.hasContents()) {
                usernameView.error = error
                usernameView.requestFocus()
                return
            }
        }

        // Both the stored value and the visible text must be present; gender 0 means nothing has
        // been picked.
        val bday = birthday
        if (bday != null && !birthdayView.text.isNullOrEmpty()) {
            if (gender != 0 && !genderView.text.isNullOrEmpty()) {
                //note whether the selection differs from what the local user already has
                val changed = localUser.bday == null || bday.toString() != localUser.bday.toString() ||
                        gender != localUser.gender

                //put the selection date and gender into the local user
                if (usernameRequired) localUser.username = usernameView.text.toString()
                localUser.bday = bday
                localUser.gender = gender

                //if they're already signed up, check if they've changed anything at all
                if (signingUp && hasAccount) {
                    //if they left everything the same, there's no reason to talk to the server
                    if (changed) {
                        //the data has changed - send it off
                        updateProfileInfo()
                    } else {
                        //the data is unchanged - take note
                        proceedToNextScreen()
                    }
                } else if (signingUp && localUser.needsToConsent(this)) {
                    // A signup user who still has to consent is not registered here. They move on
                    // without the "has account" extra and carry the SignupUser with them.
                    proceedToNextScreen()
                } else if (!signingUp) {
                    //if they just need to tell us their birth date and gender, ship it off
                    updateProfileInfo()
                } else {
                    // Only a signup with no account yet and no pending consent registers with the
                    // server from this screen.
                    signUpUser()
                }
                return
            }

            genderView.error = getString(R.string.error_field_required)
            genderView.requestFocus()
            return
        }

        //if they haven't picked a date, show the error
        birthdayView.error = getString(R.string.error_field_required)
        birthdayView.requestFocus()
    }

    /**
     * Outside signup, back is swallowed, so the profile edit can only be left through submitForm.
     */
    override fun onBackPressed() {
        //if they're signing up, let them get out
        if (signingUp) {
            super.onBackPressed()
            overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_birthday_gender)

        ScreenUtils.setDarkStatusBar(this)

        //see if the user is signing up (default no)
        signingUp = intent.getBooleanExtra("The user is signing up.", false)

        //see if the user is a guest (default no)
        isGuest = intent.getBooleanExtra("The user signed up as a guest.", false)

        //let the campaign managers know about the signing up data
        CampaignPromptManager.justSignedUpAndTutorialNotShown = signingUp

        if (signingUp) {
            //is this just an old fashioned signup with a SignupUser?  Let's hope so!
            var signUser = intent.getParcelableExtra<SignupUser>("This is a SignupUser.")

            //this is a social signup if the user used a social button
            val isSignupViaSocial = isSocialSignup

            //a social signup with no stored signup token isn't valid
            if (isSignupViaSocial && (AppManager.getAppContext()?.let {
                    com.brinetia.common.util.storage.PrefUtils.getStringNullable(it, "signup_token_key")
                } ?: "").isNullOrBlank()) {
                //dump the signup user, and let the parsing know to give up
                signUser = null
            }

            // handle if username or email is missing from the SignupUser
            // but we don't care about those if it's a social signup or a guest user
            if (!isSignupViaSocial && !isGuest) {
                val hasUsername = !signUser?.username.isNullOrBlank()
                val hasEmail = !signUser?.email.isNullOrBlank()
                if (!hasUsername || !hasEmail) {
                    signUser = null
                }
            }

            if (signUser == null) {
                //if the parsed signUser is null, it's not a valid signUser
                //get out and get outta here
                AppManager.goToAppropriateScreen(this)
                // Returning here leaves the views unwired and localUser unset, so submitForm can
                // never run on this instance.
                return
            }

            localUser = signUser

        } else {
            //without a local user there's nothing to edit here
            localUser = UserManager.localUser() ?: run {
                AppManager.goToAppropriateScreen(this)
                return
            }

            //check to see if they have data to prefill
            if (localUser.bday != null) {
                // Prefilling birthday and gender is only done when editing; a signup always starts
                // with both empty.
                birthdayView.text = DatePickerDialogFragment.getTranslatedDate(this,
                        localUser.bday!!)
                birthdayView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_active))
                birthday = localUser.bday
            }

            if (localUser.gender != 0) {
                genderView.text = GenderPickerDialogFragment.getTranslatedGender(this, localUser.gender, false)
                genderView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_active))
                gender = localUser.gender
            }
        }

        birthdayDesc.text = getString(R.string.input_birthday_description)
        genderDesc.text = getString(R.string.input_gender_description)

        val tc = findViewById<TextView>(R.id.terms_text)
        StringHelper.typesetTermsAndPrivacy(this, tc, R.string.input_terms_extra, R.attr.colorBodyText)

        // fixes the first text view on the screen (birthdayView) getting focus 
        birthdayView.clearFocus()
        // Returning true consumes the touch, so the view never takes focus or opens the keyboard.
        // The background marks the field on press, and the picker opens on release.
        birthdayView.setOnTouchListener(View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    birthdayView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_focused))
                    Keyboard.hideKeyboard(this)
                }
                MotionEvent.ACTION_UP -> showBirthdayPicker() //tapping makes the Date Picker Popup pop up
            }
            true
        })

        //and the gender picker follows suit
        genderView.clearFocus()
        genderView.setOnTouchListener(View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    genderView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_focused))
                    Keyboard.hideKeyboard(this)
                }
                MotionEvent.ACTION_UP -> showGenderPicker()
            }
            true
        })

        //button press
        continueButton.setMainString(getString(R.string.done_button))
        continueButton.setOnClickListener { submitForm() }

        //username stuff
        if (usernameRequired) {
            usernameContainer.visibility = View.VISIBLE
            usernameView.clearFocus()
            // Only the "next" action is consumed, after hiding the keyboard. Other editor actions
            // keep their default handling.
            usernameView.setOnEditorActionListener {  _, actionID, _ ->
                if (actionID == EditorInfo.IME_ACTION_NEXT) {
                    Keyboard.hideKeyboard(this)
                    true
                } else {
                    false
                }
            }

            usernameDesc.setText(R.string.input_username_description)
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears any spinner left from before the user left this screen. Callbacks that arrive
        // afterwards see isWaiting false and are ignored, except that a signup success still
        // records hasAccount.
        continueButton.removeLoad(true)
    }

    private fun showBirthdayPicker() {
        Analytics.logEvent("BG_BDAY_DIALOG")

        val datePicker = DatePickerDialogFragment()

        // The picker is shown before the initial date is set. If a key is missing, the exception
        // is swallowed and the picker keeps its default date.
        datePicker.show(supportFragmentManager, "birthday_fragment_dialog")

        birthday?.let {
            try {
                datePicker.setInitialDate(it.getInt("d"), it.getInt("m"), it
                        .getInt("y"))
            } catch (e: JSONException) {
            }
        }
    }

    private fun showGenderPicker() {
        Analytics.logEvent("BG_GENDER_DIALOG")

        GenderPickerDialogFragment().show(supportFragmentManager, "birthday_fragment_dialog")
    }

    override fun setDate(day: Int, month: Int, year: Int) {
        // The keys y, d and m must match the ones showBirthdayPicker reads back.
        val dob = JSONObject()
        try {
            dob.put("y", year)
            dob.put("d", day)
            dob.put("m", month)
        } catch (e: JSONException) {
            return
        }

        birthday = dob

        Analytics.logEvent("BG_BDAY_CHOICE")

        birthdayView.text = DatePickerDialogFragment.getTranslatedDate(this, day, month, year)
        birthdayView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_active))

        birthdayView.requestFocus()
    }

    override fun setGender(gender: Int) {
        this.gender = gender

        val params = Bundle()
        params.putInt("gender", gender)
        Analytics.logEvent("BG_GENDER_CHOICE", params)

        genderView.text = GenderPickerDialogFragment.getTranslatedGender(this, gender, false)
        genderView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_active))

        genderView.requestFocus()
    }

    /**
     * Only the field styling is reset; a date picked earlier stays in birthday.
     */
    override fun cancelDate() {
        birthdayView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_empty))
        birthdayView.requestFocus()
    }

    override fun cancelGender() {
        genderView.setBackgroundResource(getResourceId(R.attr.signup_text_entry_empty))
        genderView.requestFocus()
    }

    private fun signUpUser() {
        continueButton.addLoad()

        val appCxt = AppManager.getAppContext()

        // A missing app context or pref becomes "", so signup always gets non-null strings.
        val sToken = appCxt?.let {
            com.brinetia.common.util.storage.PrefUtils.getStringNullable(it, "signup_token_key") ?: ""
        } ?: ""

        val signupType = appCxt?.let {
            com.brinetia.common.util.storage.PrefUtils.getStringNullable(it, "signup_type_key") ?: ""
        } ?: ""

        UserManager.signup(this, localUser, signupType, sToken,
            object : BrinetiaCallback(this) {
                override fun onSuccess(brinetiaModel: BrinetiaModel) {
                    //they have an account now, even when the response comes after the load was
                    //cleared
                    hasAccount = true
                    // Drops responses that arrive once the load has been cleared, for example
                    // after onResume.
                    if (!continueButton.isWaiting) {
                        return
                    }
                    continueButton.removeLoad(true)

                    Analytics.logEventFB("fb_mobile_complete_registration")
                    Analytics.logEvent("USER_SIGNUP", UserManager.getSignupAnalyticsBundle(signupType, "BG"))

                    //next step!
                    proceedToNextScreen()
                }

                override fun onFailure(errorDomain: String?, errorMessage: String?, errorCode: Int) {
                    if (!continueButton.isWaiting) {
                        return
                    }
                    continueButton.removeLoad(true)

                    // Error display is left to BrinetiaCallback.
                    super.onFailure(errorDomain, errorMessage, errorCode)
                }
            })
    }

    private fun proceedToNextScreen() {
        //if they're signing up, go to the create profile screen as part of the chain
        if (signingUp) {
            //send the user on to the create profile screen
            val profIntent = Intent(this, CreateProfileActivity::class.java)
                .putExtra("The user is signing up.", signingUp)
                .putExtra("The user signed up as a guest.", isGuest)

            //the signup is finished once they have an account or aren't a SignupUser
            if (hasAccount) {
                profIntent.putExtra("The user has an account now.", true)
            } else if (localUser !is SignupUser) {
                profIntent.putExtra("The user has an account now.", true)
            }

            //pass the SignupUser along
            if (localUser is SignupUser) {
                // Passed as a Parcelable so the next screen can go on with the same signup data.
                profIntent.putExtra("This is a SignupUser.", localUser as Parcelable)
            }

            checkUsernameThen {
                startActivity(profIntent)
                overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
            }
        } else {

            //as long as their avatar is blank, we need to get it selected by taking them to the CPA again
            if (localUser.avatarUrl.isEmpty()) {
                startActivity(Intent(this, CreateProfileActivity::class.java))
            } else { //they're cool to go - just take them home
                finish()
            }
        }
    }

    private fun updateProfileInfo() {
        // This can be reached while the spinner is already shown, so a second load is not added on
        // top.
        if (!continueButton.isWaiting) {
            continueButton.addLoad()
        }

        // Update profile info on server
        UserApi(this).profileInfo(localUser.username, "", localUser.bday, localUser.gender,
            false, false,
            object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(serverResponse: BrinetiaServerResponse) {
                    if (!continueButton.isWaiting) {
                        return
                    }
                    continueButton.removeLoad(false)

                    Analytics.logEvent("BG_GENDER_UPDATE")

                    // replace localUser with returned user
                    val userJson: JSONObject = JSONParser.parseJSONObject(serverResponse.data, "user") ?: return
                    localUser = User(userJson)
                    UserManager.setLocalUser(localUser)

                    //next step
                    proceedToNextScreen()
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
                    if (!continueButton.isWaiting) {
                        return
                    }
                    continueButton.removeLoad(true)

                    // After a failed update the user is also redirected, because the session may
                    // no longer be valid.
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(this@BirthdayGenderActivity, errorDomain, errorMessage, errorCode)

                    //user may not be logged in, so go to the appropriate screen
                    AppManager.goToAppropriateScreen(this@BirthdayGenderActivity)
                }
            })
    }

    /**
     * Runs callback at once when no username is needed. Otherwise callback only runs after the
     * server accepts the username.
     */
    private fun checkUsernameThen(callback: () -> Unit) {
        if (!usernameRequired) {
            callback.invoke()
            return
        }
        continueButton.addLoad()

        OnboardingApi(this).checkUsernameAvailability(localUser.username, null, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(serverResponse: BrinetiaServerResponse) {
                if (!continueButton.isWaiting) return
                continueButton.removeLoad(true)

                // The availability response also carries avatar data, which is stored before
                // moving on.
                AvatarManager.parseAvatars(serverResponse.data)

                callback.invoke()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
                if (!continueButton.isWaiting) return
                continueButton.removeLoad(true)

                // Only these two domain/code pairs are shown on the username field. All other
                // failures open the error dialog.
                if ((errorCode == 523 && errorDomain == "Signup") ||
                    (errorCode == 565 && errorDomain == "User")) { // invalid username
                    usernameView.error = errorMessage
                    usernameView.requestFocus()
                } else {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(this@BirthdayGenderActivity, errorDomain, errorMessage, errorCode)
                }
            }
        })
    }
}
