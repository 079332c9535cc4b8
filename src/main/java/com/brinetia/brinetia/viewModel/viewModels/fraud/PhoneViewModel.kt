/*
 * Runs a phone-number verification flow: the user enters a number, it is sent to the phone API,
 * then a six-digit code is checked, with bound UI state and dialogs updated along the way. The
 * held PhoneModel is fetched again from PhoneRepository after each network step, and it drives the
 * resend countdown, the remaining-attempts text and the subtitle. initialize sets the resend state
 * at once, then loads the model on the IO dispatcher and writes texts on the main dispatcher. Both
 * send methods branch on the ResultWrapper. Success leads to navigation, finishing the screen or
 * ordering a reward, Phone-domain error codes map to specific dialogs, and everything else goes to
 * the generic API error dialog.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.hbb20.CountryCodePicker
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.extension.fromHtml
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.fraud.PhoneRepository
import com.brinetia.brinetia.api.repository.reward.RewardRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.di.module.IoDispatcher
import com.brinetia.brinetia.di.module.MainDispatcher
import com.brinetia.brinetia.extension.bindData
import com.brinetia.brinetia.model.models.fraud.PhoneModel
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.fraud.PhoneVerificationActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.dialog.fraud.InvalidNumberDialog
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput
import com.brinetia.brinetia.viewModel.implementation.reward.regular.OrderSuccessRegularImpl
import com.brinetia.brinetia.viewModel.interfaces.reward.OrderSuccess
import com.brinetia.brinetia.viewModel.viewModels.abstracts.ObservableViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PhoneViewModel : ObservableViewModel(), OrderSuccess
{

    // Both OrderSuccess methods at the end of the class forward to this object unchanged.
    private val orderSuccessImpl = OrderSuccessRegularImpl

    // Built directly, unlike rewardRepository, which is injected in init.
    val phoneRepository = PhoneRepository()

    // Backing bindings created by bindData; each @Bindable property below delegates its get and
    // set to one of them.
    private val phoneInputButtonEnabledBinding = bindData(false)
    private val phoneInputTextBinding = bindData("")
    private val verifyCodeClickableBinding = bindData(false)
    private val resendTextBinding = bindData("")
    private val remainingAttemptsTextBinding = bindData("")
    private val verificationSubtitleTextBinding = bindData(SpannableString(""))
    private val countrySelectionBinding = bindData("")
    private val resendClickableBinding = bindData(false)
    // Holds an attribute resource id, not a colour; setResendButtonText switches it between
    // colorAccent and drawableForegroundLight.
    private val resendColorBinding = bindData(R.attr.colorAccent)

    // Null until coInitialize or a send call stores a resolved model. Each reader handles null in
    // its own way, for example by disabling the input button or inserting empty text and zero.
    private var phoneModel: PhoneModel? = null

    // Both dispatchers and rewardRepository are filled only by the injection in init; if
    // App.appComponent is null, reading them throws UninitializedPropertyAccessException.
    @IoDispatcher
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @MainDispatcher
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    // Only one countdown is kept: setResendButtonText cancels the previous timer before replacing
    // it, and onCleared cancels the last one.
    var timer: CountDownTimer? = null

    @get:Bindable
    var countrySelection by countrySelectionBinding

    @Inject
    lateinit var rewardRepository: RewardRepository

    @get:Bindable
    var phoneInputButtonEnabled by phoneInputButtonEnabledBinding

    @get:Bindable
    var phoneInputText by phoneInputTextBinding

    @get:Bindable
    var remainingAttemptsText by remainingAttemptsTextBinding

    @get:Bindable
    var resendClickable by resendClickableBinding

    @get:Bindable
    @get:AttrRes
    var resendColor by resendColorBinding

    @get:Bindable
    var resendText by resendTextBinding

    @get:Bindable
    var verificationSubtitleText by verificationSubtitleTextBinding

    @get:Bindable
    var verifyCodeClickable by verifyCodeClickableBinding

    init
    {
        // This runs after the property initializers above, so the bindings exist before injection.
        App.appComponent?.inject(this)
    }

    companion object
    {
        // verifyCodeClickable becomes true only when the entered code has exactly this many
        // characters.
        const val VERIFICATION_CODE_LENGTH = 6

        // Shared by every instance through the companion. In this class it is only ever set to
        // true, on a successful verification with no pending reward order.
        var complete = false

        // Error codes of the "Phone" domain returned by the phone API
        private val phoneInUseCodes = setOf(502)

        private val invalidNumberCodes = setOf(503)

        // Any of these codes counts as a wrong verification code, but only when the error domain
        // is also "Phone".
        private val wrongCodeCodes = setOf(506, 507, 508)

        private val limitReachedCodes = setOf(504)
    }

    // Takes the view model as a parameter rather than using this. If no phone model is loaded it
    // returns at once, leaving the dialog open. Otherwise it resends on the main dispatcher with
    // withRedirect false, so no screen opens. It then recomputes the resend state with a null
    // picker, so the phone input button stays disabled even when sending is allowed. Finally it
    // dismisses the dialog and stops the button's loading state.
    private fun onResendCodeClicked(
        model: PhoneViewModel,
        context: Context,
        dialog: SimpleDialog,
        view: View)
    {
        val phoneModel = model.phoneModel ?: return
        val button = view as? ShrinkableBrinetiaButton
        button?.addLoad()
        model.viewModelScope.launch(Dispatchers.Main)
        {
            model.sendPhoneNumber(context, phoneModel.phoneNumber, phoneModel.phoneCountry, false)
            model.setResendButtonText(context, null)
            dialog.dismiss()
            button?.removeLoad(true)
        }
    }

    private fun onPhoneNumberValidityChanged(model: PhoneViewModel, valid: Boolean)
    {
        val phoneModel = model.phoneModel
        // Enabled only when the number is valid and a loaded model reports no wait. A null model
        // compares null with 0L and gives false; valid with 30000 ms still left also gives false.
        model.phoneInputButtonEnabled = valid && phoneModel?.getMillisUntilNextCode() == 0L
    }

    fun clear()
    {
        // Clears only the local store; the in-memory phoneModel is left as it is.
        phoneRepository.phoneDao.clear()
    }

    private fun logCountryPickerSelect(ccp: CountryCodePicker)
    {
        val bundle = Bundle()
        bundle.putString("COUNTRY", ccp.selectedCountryNameCode)
        Analytics.logEvent("COUNTRY_PICKER_SELECT", bundle, ccp.context)
    }

    // Resolves with an empty number and country, so it loads whatever the repository holds for the
    // uid. The repository call runs on the caller's dispatcher, IO when called from initialize,
    // and only the bound fields are written on mainDispatcher.
    suspend fun coInitialize(context: Context, uid: String, ccp: CountryCodePicker? = null)
    {
        phoneModel = phoneRepository.resolvePhone(context, uid, "", "")
        withContext(mainDispatcher)
        {
            // The allowed-countries string becomes the country selection, empty when no model was
            // resolved.
            countrySelection = phoneModel?.allowedCountries ?: ""
            remainingAttemptsText = getRemainingAttemptsText(context)
            verificationSubtitleText = getVerificationSubtitleText(context)
            setResendButtonText(context, ccp)
        }
    }

    fun initialize(context: Context, ccp: CountryCodePicker? = null)
    {
        val user = UserManager.localUser()
        // Runs before any model is loaded, so on a first call phoneModel is null and a zero-length
        // countdown starts. coInitialize sets the state again once the model arrives.
        setResendButtonText(context, ccp)
        // Without a local user nothing is loaded and the screen keeps its defaults.
        if (user != null)
        {
            viewModelScope.launch(ioDispatcher)
            {
                coInitialize(context, user.uid, ccp)
            }
        }
    }

    override fun onCleared()
    {
        super.onCleared()
        // Stops the countdown so its callbacks no longer write to the bindings after the view
        // model is cleared.
        timer?.cancel()
        timer = null
    }

    private fun showInvalidCodeDialog(context: Context, code: String)
    {
        val title = context.getString(R.string.invalid_code_title)
        // Splits the entered code after its third character, so "123456" is shown as "123" and
        // "456". The code must have at least three characters or substring throws; the verify
        // button is enabled only at six. Only the third insertion, the send-new-code text, gets a
        // true flag.
        val message = StringHelper.insertColoredStrings(
            context, context.getString(R.string.invalid_code_body), listOf(
                code.substring(0,3),
                code.substring(3),
                context.getString(R.string.send_new_code_lowercase),
                (phoneModel?.getAttemptsRemainingOrZero() ?: 0).toString()
            ), null, null, listOf(false, false, true, false), null, '1')
        val ok = context.getString(R.string.got_it_caps)
        SimpleDialog(context, "INVALID_VERIFICATION_CODE", title, message, ok).show()
    }

    private fun showInvalidNumberDialog(context: Context)
    {
        InvalidNumberDialog(context).show()
    }

    private fun showLimitReachedDialog(context: Context)
    {
        val title = context.getString(R.string.limit_reached_title)
        // Inserts the server's maximum number of codes, or 0 when no model is loaded.
        val message = StringHelper.insertString(context.getString(R.string.limit_reached_body),
            (phoneModel?.maxCodesAllowed ?: 0).toString())
        val ok = context.getString(R.string.got_it_caps)
        SimpleDialog(context, "PHONE_CODE_LIMIT_REACHED", title, message, ok).show()
    }

    private fun showPhoneInUseDialog(context: Context)
    {
        val title = context.getString(R.string.phone_in_use_title)
        // The body is parsed from HTML, and allowMessageLinks lets its links be followed while
        // logging the support event.
        val message = context.getString(R.string.phone_in_use_body).fromHtml() ?: ""
        val ok = context.getString(R.string.got_it_caps)
        SimpleDialog(context, "PHONE_NUMBER_TAKEN", title, message, ok)
            .allowMessageLinks(supportEvent = "PHONE_IN_USE_SUPPORT")
            .show()
    }

    suspend fun sendPhoneNumber(context: Context, phoneNumber: String, phoneCountry: String,
                                withRedirect: Boolean)
    {
        // Returns silently when there is no local user, without calling the API.
        val user = UserManager.localUser() ?: return
        val rw = phoneRepository.registerPhone(user.uid, phoneNumber, phoneCountry)
        // The model is refetched after every send attempt, whatever the result, so later checks
        // such as getMillisUntilNextCode() and the resend countdown use the server's current state.
        phoneModel = phoneRepository.resolvePhone(context, user.uid, phoneNumber, phoneCountry)
        // Error branches are checked in order. Each needs both a matching code and the "Phone"
        // domain, so the same number from another domain falls through to the generic error
        // dialog.
        when
        {
            rw is ResultWrapper.Success<*> -> {
                // A success without redirect, as in the resend dialog, changes nothing visible
                // here; the caller refreshes the UI.
                if (withRedirect) {
                    Analytics.logEvent("PHONE_NUMBER_VALID", context)
                    val intent = Intent(context, PhoneVerificationActivity::class.java)
                    context.startActivity(intent)
                    (context as? Activity)?.overridePendingTransition(
                        R.anim.slide_from_bottom,
                        R.anim.nothing)
                }
            }
            rw is ResultWrapper.Error && rw.code in phoneInUseCodes && rw.domain == "Phone" ->
            {
                showPhoneInUseDialog(context)
            }
            rw is ResultWrapper.Error && rw.code in invalidNumberCodes && rw.domain == "Phone" ->
            {
                showInvalidNumberDialog(context)
            }
            rw is ResultWrapper.Error && rw.code in limitReachedCodes && rw.domain == "Phone" ->
            {
                showLimitReachedDialog(context)
            }
            else ->
            {
                BrinetiaErrorDialog.showApiError(context, rw)
            }
        }
    }

    suspend fun sendPhoneVerificationCode(context: Context, verificationCode: String)
    {
        // Needs both a local user and a loaded model for the number and country; without either,
        // nothing is sent.
        val user = UserManager.localUser() ?: return
        val model = phoneModel ?: return
        val rw = phoneRepository.verifyPhone(
            user.uid,
            model.phoneNumber,
            model.phoneCountry,
            verificationCode)
        // The model is refreshed before branching. On a wrong code it is replaced again by the
        // result of recordPhoneUse, so the remaining-attempts text uses the incremented count.
        phoneModel = phoneRepository.resolvePhone(context, user.uid, model.phoneNumber, model.phoneCountry)
        when
        {
            rw is ResultWrapper.Success<*> -> {
                Analytics.logEvent("VALID_CODE", context)
                val order = RewardManager.orderedReward
                // With no pending reward order, the flow ends by setting complete and finishing
                // the hosting Activity, if the context is one.
                if (order == null)
                {
                    complete = true
                    (context as? Activity)?.finish()
                }
                else
                {
                    // The result of the order call is not inspected here.
                    rewardRepository.orderReward(order)
                }
            }
            rw is ResultWrapper.Error && rw.code in wrongCodeCodes && rw.domain == "Phone" ->
            {
                phoneModel = phoneRepository.recordPhoneUse(user.uid)
                // The texts and the dialog are written on the main thread, because this method may
                // run on a background dispatcher.
                withContext(Dispatchers.Main)
                {
                    remainingAttemptsText = getRemainingAttemptsText(context)
                    showInvalidCodeDialog(context, verificationCode)
                }
            }
            else ->
            {
                BrinetiaErrorDialog.showApiError(context, rw)
            }
        }
    }

    suspend fun setPhone(phoneModel: PhoneModel)
    {
        // Writes to the local store only; the phoneModel held here does not change.
        phoneRepository.phoneDao.setPhone(phoneModel)
    }

    fun getResendCodeDialog(context: Context): SimpleDialog
    {
        val model: PhoneModel? = phoneModel
        // A loaded model with time left gives an information dialog instead of a resend option.
        // The seconds come from integer division, so 45500 ms shows "45".
        if (model != null && model.getMillisUntilNextCode() != 0L)
        {
            val title = context.getString(R.string.phone_code_disabled_title)
            val body = StringHelper.insertString(context.getString(R.string.phone_code_disabled_body),
                    (model.getMillisUntilNextCode() / 1000).toString())
            val buttonText = context.getString(R.string.got_it_caps)
            return SimpleDialog(context, "SEND_PHONE_CODE_DISABLED", title, body, buttonText)
        }
        else
        {
            // The formatted number is inserted in accent colour and bold, and the code lifetime in
            // minutes is inserted plain. A null model gives an empty number and 0 minutes, and its
            // resend click then returns early.
            val body = StringHelper.insertColoredStrings(
                context = context,
                original = context.getString(R.string.send_new_code_body),
                insertions = listOf(
                    model?.getFormattedPhoneNumber() ?: "",
                    (model?.getValidCodeTimeMinutes() ?: 0).toString()),
                clicks = null, colors = listOf(R.attr.colorAccent, 0),
                bolds = listOf(true, false), strikethroughs = null, first = '1')
            val title = context.getString(R.string.send_new_code_title)
            val okButton = context.getString(R.string.got_it_caps)
            val neutralButton = context.getString(R.string.nevermind)
            val returnDialog = SimpleDialog(context, "RESEND_VERIFICATION_CODE", title, body, okButton, neutralButton)
            // The positive button triggers the resend through onResendCodeClicked, which dismisses
            // this same dialog when the send ends.
            returnDialog.addPositiveClickListener({view -> onResendCodeClicked(this, context, returnDialog, view)}, false)
            return returnDialog
        }
    }

    fun setResendButtonText(context: Context, ccp: CountryCodePicker?)
    {
        val model = phoneModel
        val timeMs = model?.getMillisUntilNextCode() ?: 0L
        // True only for a loaded model with no wait left. A null model compares null with 0L and
        // takes the countdown branch with timeMs 0.
        val sendCodeEnabled = model?.getMillisUntilNextCode() == 0L
        if (sendCodeEnabled)
        {
            resendText = context.getString(R.string.send_new_code_button_enabled)
            resendColor = R.attr.colorAccent
            phoneInputText = context.getString(R.string.send_code_button)
            // The input button also needs the picker to hold a valid full number; a null picker
            // leaves it disabled.
            phoneInputButtonEnabled = ccp?.isValidFullNumber == true
        }
        else
        {
            resendColor = R.attr.drawableForegroundLight
            phoneInputButtonEnabled = false
            val textDisabled = context.getString(R.string.send_new_code_button_disabled)
            timer?.cancel()
            // Counts down timeMs in one-second steps. Each tick writes the same countdown text to
            // both the input button and the resend label, and the finish callback restores the
            // enabled texts and colour.
            timer = object : CountDownTimer(timeMs, 1000)
            {
                override fun onFinish()
                {
                    resendText = context.getString(R.string.send_new_code_button_enabled)
                    resendColor = R.attr.colorAccent
                    phoneInputButtonEnabled = ccp?.isValidFullNumber == true
                    phoneInputText = context.getString(R.string.send_code_button)
                }

                override fun onTick(millisUntilFinished: Long)
                {
                    // Whole seconds are truncated, so 59400 ms shows "59".
                    val secondsUntilFinished = (millisUntilFinished / 1000).toInt()
                    val countdownText = StringHelper.insertString(textDisabled, secondsUntilFinished.toString())
                    phoneInputText = countdownText
                    resendText = countdownText
                }
            }
            timer?.start()
        }
    }

    fun setUpCountryCodePicker(ccp: CountryCodePicker, editText: EditText)
    {
        ccp.registerCarrierNumberEditText(editText)
        // If the model has not loaded yet, an empty master-country list is passed.
        val masterCountries = phoneModel?.allowedCountries ?: ""
        ccp.setCustomMasterCountries(masterCountries)
        // Validity changes go through onPhoneNumberValidityChanged, so the button also respects
        // the server's resend wait.
        ccp.setPhoneNumberValidityChangeListener { onPhoneNumberValidityChanged(this, it) }
        ccp.setDialogEventsListener(object: CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogCancel(dialogInterface: DialogInterface?) {}
            override fun onCcpDialogOpen(dialog: Dialog?) {
                Analytics.logEvent("COUNTRY_PICKER_SHOW", ccp.context)
            }
            override fun onCcpDialogDismiss(dialogInterface: DialogInterface?) {}
        })
        ccp.setOnCountryChangeListener {
            logCountryPickerSelect(ccp)
        }
        editText.requestFocus()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires after every edit, so the analytics event is logged once per change to the
            // text, not once per number.
            override fun afterTextChanged(s: Editable?) {
                Analytics.logEvent("ENTER_PHONE_NUMBER", editText.context)
            }
        })
    }

    fun setUpVerificationCodeListener(verificationCodeInput: VerificationCodeInput)
    {
        // Puts the cursor at the end of the first digit box so typing starts there.
        verificationCodeInput.inputViews[0].focusAtEnd()
        verificationCodeInput.codeChangeListener = {
            verifyCodeClickable = it.length == VERIFICATION_CODE_LENGTH
        }
    }

    // Returns an empty string when no attempts have been used or no model is loaded. For example,
    // with attempts equal to 1 it inserts the model's remaining-attempts count into the template.
    fun getRemainingAttemptsText(context: Context): String
    {
        val phoneModel = phoneModel
        val attempts = phoneModel?.attempts ?: 0
        return if (attempts > 0)
        {
            StringHelper.insertString(
                context.getString(R.string.remaining_attempts),
                (phoneModel?.getRemainingAttempts() ?: 0).toString())
        }
        else
        {
            ""
        }
    }

    fun getVerificationSubtitleText(context: Context): SpannableString
    {
        // Same layout as the resend dialog body: the formatted number in bold accent colour, the
        // minutes plain. With no model it shows an empty number and 0.
        return StringHelper.insertColoredStrings(
            context = context,
            original = context.getString(R.string.verification_code_body),
            insertions = listOf(
                phoneModel?.getFormattedPhoneNumber() ?: "",
                (phoneModel?.getValidCodeTimeMinutes() ?: 0).toString()),
            clicks = null, colors = listOf(R.attr.colorAccent, 0),
            bolds = listOf(true, false), strikethroughs = null, first = '1')
    }

    override fun getOrderSuccessDialog(context: Context, reward: Reward, localUser: User,
                                       data: JSONObject, onBackPressed: () -> Unit
    ): MaterialStyledDialog.Builder
    {
        return orderSuccessImpl.getOrderSuccessDialog(context, reward, localUser, data, onBackPressed)
    }

    override fun goToOrderSuccessActivity(context: Context, reward: Reward): Boolean
    {
        return orderSuccessImpl.goToOrderSuccessActivity(context, reward)
    }
}
