package com.brinetia.brinetia.viewModel.viewModels.signUp

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.databinding.Bindable
import com.facebook.login.LoginManager
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.extension.bindData
import com.brinetia.brinetia.model.models.user.SignupUser
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.activity.signUp.SplashActivity
import com.brinetia.common.util.localization.Localization
import com.brinetia.brinetia.viewModel.viewModels.abstracts.ObservableViewModel
import kotlin.properties.Delegates

/**
 * View model for the terms screen of the sign up flow.
 *
 * This class is responsible for determining what is shown to the user in the Parental Consent section
 * based on the selected age range, then determining when the user can progress forward
 * based on their checkbox state.
 *
 * If the user accepts all of the data in TermsViewModel, it calls the sign up method
 * with the [signupType] and [signupToken] provided via the [setUserProperties] method.
 */

class TermsViewModel : ObservableViewModel() {

    // PROPERTY DELEGATES
    @VisibleForTesting
    var ageRange : String by Delegates.observable(AGE_RANGE_NONE)
    { _, _, _ -> continueButtonEnabled = canContinue() }
        /**
         * Every write to these three properties recomputes continueButtonEnabled, so the button
         * state follows each checkbox or radio change without an explicit refresh.
         */
        private set
    @VisibleForTesting
    var userAgreed : Boolean by Delegates.observable(true)
    { _, _, _ -> continueButtonEnabled = canContinue() }
        private set
    @VisibleForTesting
    var userOldEnough : Boolean by Delegates.observable(false)
    { _, _, _ -> continueButtonEnabled = canContinue() }
        private set

    val minAge: String

    val showDetailedBreakdown: Boolean

    @StringRes
    val consentCheckboxText: Int

    // Korean sign up has its own minimum age and a detailed consent breakdown
    init {
        // Read once at construction; switching signup region afterwards does not change these
        // values.
        if (Localization.isKoreanSignup()) {
            minAge = MINIMUM_AGE_KOREA
            showDetailedBreakdown = true
            consentCheckboxText = R.string.fancy_terms_confirm_consent_all
        } else {
            minAge = MINIMUM_AGE_DEFAULT
            showDetailedBreakdown = false
            consentCheckboxText = R.string.fancy_terms_confirm_consent
        }
    }

    /**
     * Defaults to the user prompt, matching the adult branch until a child range is picked.
     */
    @get:Bindable @get:StringRes
    var consentHeaderText : Int by bindData(R.string.fancy_terms_user_consent_prompt)

    @get:Bindable
    var ageCheckboxVisibility : Int by bindData(View.GONE)
    @get:Bindable
    var continueButtonEnabled : Boolean by bindData(false)



    ////////////////////////
    // BINDABLE CALLBACKS //
    ////////////////////////

    /** A listener for the "user agrees" CheckBox. */
    val onAgreeStateChanged : (Boolean) -> Unit = {
        userAgreed = it
        Analytics.logEvent("TERMS_AGREE_CHECKBOX_CLICK", buildAnalyticsBundle())
    }

    /** A listener for the "user old enough" CheckBox. */
    val onOldEnoughStateChanged : (Boolean) -> Unit = {
        userOldEnough = it
        Analytics.logEvent("TERMS_AGE_CHECKBOX_CLICK", buildAnalyticsBundle())
    }




    //////////////////////
    // INITIALIZED LATE //
    //////////////////////

    private lateinit var signupUser : SignupUser                        // the user signing up
    internal lateinit var signupType : String                           // how the user is signing up
    private lateinit var signupToken : String                           // the user's token



    ///////////////////////////
    // PRIVATE ACTIVITY CORE //
    ///////////////////////////

    /** Returns a [Bundle] based on the current [ageRange], [userAgreed], and [userOldEnough] vars. */
    private fun buildAnalyticsBundle() : Bundle
    {
        val bundle = Bundle()
        bundle.putString("AGE_RANGE", ageRange)
        bundle.putString("MIN_AGE", minAge)
        bundle.putBoolean("AGREED", userAgreed)
        bundle.putBoolean("MIN_AGE_CONFIRM", userOldEnough)
        // A missing country is sent as an empty string rather than omitted, so every bundle
        // carries the same keys.
        bundle.putString("COUNTRY", PrefUtils.getStringNullable(
                                                    key = "signup_country") ?: "")
        return bundle
    }


    /////////////////////
    // PRIVATE METHODS //
    /////////////////////

    /**
     * Returns whether the user can move to the next screen.
     * The user must have [userAgreed] to the TOS and Consent Form.
     * If [ageRange] is [AGE_RANGE_ADULT], the user can continue.
     * Otherwise, the user must confirm being old enough ([userOldEnough])
     * @return Boolean whether to enable the continue button
     */
    private fun canContinue() : Boolean = userAgreed && (ageRange == AGE_RANGE_ADULT || userOldEnough)




    //////////////////////
    // PUBLIC CALLBACKS //
    //////////////////////

    /** Listener to the ageToggles [RadioGroup]. If adult, hide the age checkbox */
    fun onAgeGroupChanged(radioGroup: RadioGroup, id : Int) {

        when(id) {
            R.id.radio_age_old -> {
                ageRange = AGE_RANGE_ADULT
                ageCheckboxVisibility = View.GONE
                consentHeaderText = R.string.fancy_terms_user_consent_prompt
                onAgeSelected?.invoke()
            }

            R.id.radio_age_young -> {
                ageRange = AGE_RANGE_CHILD
                ageCheckboxVisibility = View.VISIBLE
                consentHeaderText = R.string.fancy_terms_parent_consent_prompt
                onAgeSelected?.invoke()
            }
            // any other id means no age range is selected
            else -> ageRange = AGE_RANGE_NONE
        }
        // Logged for every selection, including the none case, after the new range is applied so
        // the bundle reflects it.
        Analytics.logEvent("TERMS_SELECT_AGE_RANGE", buildAnalyticsBundle())
    }

    /** Handles the "Agree" button press. */
    fun onAgreeButton(view : View) {

        // Assumes the button is a PressableButton hosted in a BrinetiaActivity; any other view
        // throws a ClassCastException.
        val nextButton = view as PressableButton
        val activity = view.context as BrinetiaActivity

        // ensure the user can continue and that the next button isnt already waiting
        if (canContinue() && !nextButton.isWaiting()) {

            nextButton.addLoad()

            Analytics.logEvent("TERMS_CONTINUE_BUTTON", buildAnalyticsBundle())

            // Update the user
            signupUser.consentToTerms = userAgreed
            // Parental consent is recorded only for the child range; adult and none both store
            // false.
            signupUser.parentalConsent = ageRange == AGE_RANGE_CHILD

            // Requires setUserProperties to have run first; otherwise the lateinit fields throw
            // when read here.
            UserManager.signup(activity, signupUser, signupType, signupToken, object : BrinetiaCallback(activity) {

                override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {

                    // The button's waiting state doubles as a guard: a response that arrives after
                    // the load was already removed is dropped, so the failure handler never runs
                    // twice for one request.
                    if (!nextButton.isWaiting()) {
                        return
                    }

                    nextButton.removeLoad(true)
                    super.onFailure(errorDomain, errorMessage, errCode)
                }

                override fun onSuccess(result: BrinetiaModel) {

                    // Same guard as the failure path; without it a late or repeated success could
                    // log the signup and navigate again.
                    if (!nextButton.isWaiting()) {
                        return
                    }
                    nextButton.removeLoad(true)

                    Analytics.logEventFB("fb_mobile_complete_registration")

                    Analytics.logEvent(
                        "USER_SIGNUP",
                        UserManager.getSignupAnalyticsBundle(signupType, "terms_view_model")
                    )

                    // Marks the device as having an account before routing, so the next screen
                    // choice sees it.
                    PrefUtils.saveInt("The user has an account now.", 1)
                    AppManager.goToAppropriateScreen(activity)

                }
            })
        }

    }

    /** Handles the "Refuse to Agree" button press. */
    fun onDeclineButton(view : View) {

        Analytics.logEvent("TERMS_DECLINE_BUTTON", buildAnalyticsBundle())

        val context = view.context

        // The restart screen is launched before the local user is destroyed, so navigation does
        // not wait on that callback; the social login is cleared only if destruction succeeds.
        context.startActivity(NavigationManager.getEntryScreenIntent(context))

        UserManager.destroyLocalUser(context, object : BrinetiaCallback(context) {
            override fun onSuccess(successMessage: String) {
                LoginManager.getInstance().logOut()
                super.onSuccess(successMessage)
            }
        })
    }

    /** Sets [signupUser], [signupType], and [signupToken]. */
    fun setUserProperties(user : SignupUser, type : String, token : String) {
        signupUser = user
        signupType = type
        signupToken = token
    }


    /**
     * Called only when a known age radio is picked, not when the selection falls back to none.
     */
    var onAgeSelected: (() -> Unit)? = null

    companion object {

        /**
         * Kept as strings because they go straight into the analytics bundle under MIN_AGE.
         */
        const val MINIMUM_AGE_DEFAULT = "13"
        const val MINIMUM_AGE_KOREA = "14"

        // A user is under the minimum age. Ask for parental consent.
        const val AGE_RANGE_CHILD = "child"

        // A user is at or above the minimum age. Do not require parental consent.
        const val AGE_RANGE_ADULT = "adult"

        // A user has not specified their age yet. Do not allow progression
        const val AGE_RANGE_NONE = "none"
    }

}
