package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.view.View

import androidx.lifecycle.viewModelScope

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.hbb20.CountryCodePicker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.fraud.PhoneRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.fraud.PhoneModel
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.fraud.PhoneVerificationActivity
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.view.dialog.fraud.InvalidPhoneNumberDialog
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.common.api.model.ResultWrapper
import androidx.activity.OnBackPressedCallback
import com.brinetia.common.extension.fromHtml
import com.brinetia.brinetia.viewModel.implementation.reward.regular.OrderSuccessRegularImpl
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.viewModel.viewModels.abstracts.ObservableViewModel
import unnamed.OtpResendTimer
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.viewModel.interfaces.reward.OrderSuccess
import com.brinetia.brinetia.api.repository.reward.RewardRepository
import com.brinetia.brinetia.extension.bindData

@Keep
class PhoneVerificationViewModel
    : ObservableViewModel(), OrderSuccess {

    companion object {
        /**
         * Set once the user has verified their phone code and there is no pending reward to
         * hand out.
         */
        @JvmField
        var verificationDone: Boolean = false

        /**
         * Server error codes are grouped per dialog. Each set is matched only together with an
         * error type of "Phone".
         */
        private val phoneInUseErrors = setOf(502)
        private val fraudWarningErrors = setOf(503)
        private val invalidCodeErrors = setOf(506, 507, 508)
        private val codeLimitErrors = setOf(504)
    }

    var phoneInputButtonEnabled: Boolean by bindData(false)

    var phoneInputText: String by bindData("")

    var verifyCodeClickable: Boolean by bindData(false)

    var resendText: String by bindData("")

    var remainingAttemptsText: String by bindData("")

    var verificationSubtitleText: SpannableString by bindData(SpannableString(""))

    var countrySelection: String by bindData("")

    var resendClickable: Boolean by bindData(false)

    var resendColor: Int by bindData(R.attr.colorAccent)

    /** [OtpResendTimer] that is controlling the button on-screen */
    private var resendTimer: OtpResendTimer? = null

    private val rewardDialogDelegate = OrderSuccessRegularImpl
    private val fraudRepository = PhoneRepository()
    var phoneModel: PhoneModel? = null

    lateinit var ioDispatcher: CoroutineDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    lateinit var rewardRepository: RewardRepository

    // Inject the dependencies of this view model
    init {
        // If the notification registry is null, nothing is injected, and the lateinit dispatchers
        // and repository below throw on first use.
        App.notificationRegistry?.injectFraudViewModel(this)
    }

    /**
     * Called when the button of the [dialog] is clicked. Shrinks and locks the button while the
     * request runs on the main dispatcher.
     *
     * @param c      The [Context] opening/referencing the current dialog
     * @param dialog The [SimpleDialog] that holds the clicked button
     * @param view   The [View] that was clicked to enable this method to be called
     */
    fun onSendCodeClick(c: Context, dialog: SimpleDialog, view: View) {
        // With no phone model loaded yet, the click does nothing and the button is not shrunk or
        // locked.
        phoneModel?.let { model ->
            val fillButton = view as? ShrinkableBrinetiaButton
            // The button is locked before the launch so repeated taps cannot start a second
            // request while one is running.
            fillButton?.let {
                it.addLoad()
            }

            viewModelScope.launch(Dispatchers.Main) {
                VerifyPhoneCoroutine(
                    this@PhoneVerificationViewModel, c, model, dialog, fillButton
                )()
            }
        }
    }

    /**
     * Method to verify an input OTP code from the user
     *
     * @param activity The [PhoneVerificationActivity] that is attempting to call this method
     * @param code     The OTP code that the user entered on des [activity]
     */
    suspend fun verifyPhoneCode(activity: PhoneVerificationActivity, code: String) {
        val localUser = UserManager.getLocalUser() ?: return
        val model = phoneModel ?: return
        val verifyResult = fraudRepository.verifyPhone(
            localUser.uid,
            model.phoneNumber,
            model.phoneCountry,
            code
        )
        // The phone details are fetched again after every verify attempt, whatever the result, so
        // the attempt and cooldown fields reflect the server state before any dialog reads them.
        phoneModel = fraudRepository.resolvePhone(
            activity, localUser.uid, model.phoneNumber, model.phoneCountry
        )

        when (verifyResult) {
            is ResultWrapper.Success -> {
                Analytics.logEvent("VALID_CODE", activity)
                // After a successful verification, the flag is set and the screen is closed only
                // when no reward is pending. Otherwise the reward is claimed and the activity
                // stays open.
                val reward = RewardManager.orderedReward
                if (reward == null) {
                    verificationDone = true
                    activity.finish()
                    return
                }

                rewardRepository.orderReward(reward)
            }

            is ResultWrapper.Error -> when {
                // A code from the invalid-code set only counts when the error type is also
                // "Phone". Any other combination falls through to the generic redirect error
                // handling.
                invalidCodeErrors.contains(verifyResult.code) && verifyResult.domain == "Phone" -> {
                    // On an invalid code the model is replaced by the recorded-use result, which
                    // overwrites the one just resolved above, before the dialog is shown on the
                    // main dispatcher.
                    phoneModel = fraudRepository.recordPhoneUse(localUser.uid)
                    withContext(Dispatchers.Main) {
                        InvalidCodeDialogCoroutine(this@PhoneVerificationViewModel, activity, code)()
                    }
                }

                else -> ErrorDialog.handleRedirectError(activity, verifyResult)
            }

            else -> ErrorDialog.handleRedirectError(activity, verifyResult)
        }
    }

    /**
     * Updates the resend button state and, while the resend cooldown runs, starts an
     * [OtpResendTimer]
     *
     * @param c           The [Context] that is opening this dialog
     * @param countryView The [CountryCodePicker] that is being used in the [PhoneVerificationActivity]
     */
    fun updateResendState(c: Context, countryView: CountryCodePicker?) {
        val cooldown = phoneModel?.getMillisUntilNextCode() ?: 0L

        // Exactly zero means the resend is available now. A null model also skips this branch and
        // starts a timer with a cooldown of 0, because the elvis default above only covers the
        // timer value.
        if (phoneModel?.getMillisUntilNextCode() == 0L) {
            resendText = c.getString(R.string.send_new_code_button_enabled)
            resendColor = R.attr.colorAccent
            phoneInputText = c.getString(R.string.send_code_button)
            // The send button is enabled only if the picker reports a usable state. A null picker
            // means disabled.
            phoneInputButtonEnabled = countryView?.isValidFullNumber ?: false
            return
        }

        resendColor = R.attr.drawableForegroundLight
        phoneInputButtonEnabled = false
        val text = c.getString(R.string.send_new_code_button_disabled)

        // Replace the running timer with a new one
        resendTimer?.cancel()
        resendTimer = OtpResendTimer(
            cooldown,
            text,
            this,
            c,
            countryView
        )
        resendTimer?.start()
    }

    /** Activates the first code field and sets the listener for changes of the entered code */
    fun setupCodeInput(input: VerificationCodeInput) {
        input.inputViews[0].focusAtEnd()
        input.codeChangeListener = CodeLengthListener(this)
    }

    /**
     * Updates the resend state and reloads the phone details of the current user in the
     * background
     *
     * @param c           [Context] that is opening this dialog
     * @param countryView The [CountryCodePicker] that is being used in the [PhoneVerificationActivity]
     */
    fun refreshResendState(c: Context, countryView: CountryCodePicker?) {
        val user = UserManager.getLocalUser()
        // The state is updated first from the current model, possibly stale or null, and then
        // refreshed again once loadPhoneModel finishes.
        updateResendState(c, countryView)
        user?.let {
            viewModelScope.launch(ioDispatcher) {
                loadPhoneModel(c, user.uid, countryView)
            }
        }
    }

    override fun onCleared() {
        // Cancel the running resend timer
        resendTimer?.cancel()
        resendTimer = null
    }

    /**
     * Loads the phone details of the user with the given [uid] and updates the resend state on
     * the main dispatcher
     */
    suspend fun loadPhoneModel(c: Context, uid: String, countryView: CountryCodePicker?) {
        // Empty number and country code are passed to resolve the stored phone for the uid rather
        // than a newly entered one.
        phoneModel = fraudRepository.resolvePhone(c, uid, "", "")
        // The repository call may run on the IO dispatcher (see refreshResendState), so bindable
        // updates are switched to the main dispatcher.
        withContext(mainDispatcher) {
            updateResendState(c, countryView)
        }
    }

    /**
     * Submit a [phoneNumber] and [countryCode] for the current user and update the state of this
     * view model to reflect either a valid or invalid status for each number
     */
    suspend fun submitPhoneNumber(
        c: Context, phoneNumber: String, countryCode: String, switchScreen: Boolean
    ) {
        val localUser = UserManager.getLocalUser() ?: return
        val phoneStatus = fraudRepository.registerPhone(
            localUser.uid,
            phoneNumber,
            countryCode
        )
        // The model is resolved after registering, so the code-limit dialog below can read
        // codeLimit. It falls back to 0 when the model is null.
        phoneModel = fraudRepository.resolvePhone(c, localUser.uid, phoneNumber, countryCode)

        when (phoneStatus) {
            is ResultWrapper.Success -> {
                // The analytics event and the screen switch only happen when the caller asks for
                // it. A resubmission from the verification screen can pass false and stay put.
                if (switchScreen) {
                    Analytics.logEvent("PHONE_NUMBER_VALID", c)
                    c.startActivity(Intent(c, PhoneVerificationActivity::class.java))
                    // A slide transition is only possible when the context is an Activity. Other
                    // contexts start the screen with the default animation.
                    if (c is Activity) {
                        c.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    }
                }
            }

            is ResultWrapper.Error -> when {
                phoneInUseErrors.contains(phoneStatus.code) && phoneStatus.domain == "Phone" -> {
                    val dialog = SimpleDialog(
                        c,
                        "PHONE_NUMBER_TAKEN",
                        c.getString(R.string.phone_in_use_title),
                        c.getString(R.string.phone_in_use_body).fromHtml()
                            ?: "",
                        c.getString(R.string.got_it_caps)
                    )
                    dialog.allowMessageLinks(supportEvent = "PHONE_IN_USE_SUPPORT")
                    dialog.show()
                }

                fraudWarningErrors.contains(phoneStatus.code) && phoneStatus.domain == "Phone" -> {
                    InvalidPhoneNumberDialog(c).show()
                }

                codeLimitErrors.contains(phoneStatus.code) && phoneStatus.domain == "Phone" -> {
                    val limitReachedString = c.getString(R.string.limit_reached_title)
                    val description = c.getString(R.string.limit_reached_body)
                    SimpleDialog(
                        c,
                        "PHONE_CODE_LIMIT_REACHED",
                        limitReachedString,
                        SpannableTextUtils.replaceDefaultPlaceholder(
                            description,
                            (phoneModel?.maxCodesAllowed ?: 0).toString()
                        ),
                        c.getString(R.string.got_it_caps)
                    ).show()
                }

                else -> ErrorDialog.handleRedirectError(c, phoneStatus)
            }

            else -> ErrorDialog.handleRedirectError(c, phoneStatus)
        }
    }

    /** Builds the remaining attempts text when attempts are left, otherwise an empty string */
    fun buildRemainingAttemptsText(c: Context): String {
        // The comparison binds after the elvis, so this reads as (attempts ?: 0) > 0. A
        // null model or null attempts therefore yields an empty string.
        if (phoneModel?.attempts ?: 0 > 0) {
            val attemptsString = c.getString(R.string.remaining_attempts)
            return SpannableTextUtils.replaceDefaultPlaceholder(
                attemptsString,
                phoneModel?.getRemainingAttempts()?.toString() ?: "0"
            )
        }

        return ""
    }

    /** Delegates to the default reward handler */
    override fun getOrderSuccessDialog(
        context: Context,
        reward: Reward,
        localUser: User,
        data: JSONObject,
        onBackPressed: () -> Unit): MaterialStyledDialog.Builder {
        return rewardDialogDelegate.getOrderSuccessDialog(context, reward, localUser, data, onBackPressed)
    }

    /** Delegates to the default reward handler and always reports the reward as not handled */
    override fun goToOrderSuccessActivity(context: Context, reward: Reward): Boolean {
        rewardDialogDelegate.goToOrderSuccessActivity(context, reward)
        // Returning false reports the reward as unhandled even after the delegate has handled it.
        return false
    }
}
