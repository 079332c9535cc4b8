/*
 * Lets the user enter a phone number and request a verification code for it. The layout is bound
 * to a PhoneViewModel. A CountryCodePicker tied to the number field limits the choice to the view
 * model's countrySelection and writes validity into phoneInputButtonEnabled. Tapping send logs an
 * event, puts the button into its loading state and, on the main thread, passes the full number
 * and country code to the view model before loading is cleared. Each resume closes the screen once
 * PhoneViewModel.complete is set and re-initializes the view model with the picker.
 */
package com.brinetia.brinetia.view.activity.fraud

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.hbb20.CountryCodePicker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.CoroutineContexts
import com.brinetia.brinetia.databinding.ActivityPhoneInputBinding
import androidx.annotation.Keep
import androidx.core.widget.doAfterTextChanged

/**
 * Phone fraud activity
 * This is where the user enters a phone number to start the phone fraud process.
 */
@Keep
class PhoneInputActivity : BaseActivity() {

    private val viewModel: PhoneViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phoneInputBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_phone_input
        ) as ActivityPhoneInputBinding
        // The binding reads the view model's fields, so phoneInputButtonEnabled set by the picker
        // can drive the layout.
        phoneInputBinding.setPhoneViewModel(viewModel)

        // close button
        val backArrow = findViewById<ImageView>(R.id.phoneInputBackArrow)
        backArrow.setOnClickListener {
            finish()
        }

        // phone input with a country code picker
        val countryCodePicker = findViewById<CountryCodePicker>(R.id.phoneInputCCP)
        val phoneInput = findViewById<EditText>(R.id.phoneInputNumber)
        // The picker reads the number from the field, offers only the allowed countries and
        // enables sending while the number is valid.
        countryCodePicker.registerCarrierNumberEditText(phoneInput)
        countryCodePicker.setCustomMasterCountries(viewModel.countrySelection)
        countryCodePicker.setPhoneNumberValidityChangeListener { viewModel.phoneInputButtonEnabled = it }
        phoneInput.requestFocus()
        // Logs on every text change, so one typed number produces many events.
        phoneInput.doAfterTextChanged { Analytics.logEvent("ENTER_PHONE_NUMBER", phoneInput.context) }

        findViewById<PressableButton>(R.id.phoneSendCodeButton).setOnClickListener {
            // The clicked view is the send button itself, so the cast hands that same button to
            // the handler.
            onSendCodeClicked(this, it as PressableButton, countryCodePicker)
        }
    }

    override fun onResume() {
        super.onResume()

        // verification already completed
        if(PhoneViewModel.complete){
            // finish only schedules closing, so the initialize call below still runs on this
            // resume.
            finish()
        }

        // refresh the resend state
        val countryCodePicker = findViewById<CountryCodePicker>(R.id.phoneInputCCP)
        viewModel.initialize(this, countryCodePicker)
    }

    companion object {

        // onclick of the send code button
        fun onSendCodeClicked(
            activity: PhoneInputActivity,
            sendButton : PressableButton,
            cpp : CountryCodePicker
        ){
            val analytics : Analytics = Analytics
            analytics.logEvent("SEND_MESSAGE", activity)

            // Loading starts before the coroutine, so the button stays busy until the send
            // returns.
            sendButton.startLoading()

            CoroutineContexts.mainDispatcher.launch(
                context = Dispatchers.Main
            ) {
                activity.viewModel.sendPhoneNumber(cpp.context, cpp.fullNumber, cpp.selectedCountryNameCode, true)
                // The button's state comes from phoneInputButtonEnabled as it stands after the
                // send, not from its state before the click.
                sendButton.removeLoad(activity.viewModel.phoneInputButtonEnabled)
            }
        }
    }
}
