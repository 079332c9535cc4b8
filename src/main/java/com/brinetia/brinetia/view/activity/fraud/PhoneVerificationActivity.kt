/*
 * Asks for the code sent to the phone and submits it through a PhoneViewModel that is also bound
 * to the layout. The view model listens to the VerificationCodeInput. The verify button shows
 * loading while a main-thread coroutine tied to this activity's lifecycle sends the entered code,
 * and then takes its enabled state from verifyCodeClickable. Both the back arrow and the resend
 * button only close this screen. Each resume closes it once PhoneViewModel.complete is set and
 * re-initializes the view model without a picker.
 */
package com.brinetia.brinetia.view.activity.fraud

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.databinding.ActivityPhoneVerificationBinding
import androidx.annotation.Keep

/**
 * Phone fraud activity-
 * This page asks the user for the verification code sent to the
 * entered phone number.
 */
@Keep
class PhoneVerificationActivity : BaseActivity() {

    private val viewModel: PhoneViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val phoneVerificationBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_phone_verification
        ) as ActivityPhoneVerificationBinding
        phoneVerificationBinding.setPhoneViewModel(viewModel)

        // close button
        val backArrow = findViewById<ImageView>(R.id.phoneVerificationBackArrow)
        backArrow.setOnClickListener {
            finish()
        }

        val verificationCodeInput = findViewById<VerificationCodeInput>(R.id.phoneVerificationInput)
        // The view model observes the code field itself, so the activity reads the code only on
        // verify.
        viewModel.setUpVerificationCodeListener(verificationCodeInput)

        findViewById<PressableButton>(R.id.phoneVerifyCodeButton).setOnClickListener {
            onVerifyClicked(this, it as PressableButton, verificationCodeInput)
        }

        findViewById<ShrinkableBrinetiaButton>(R.id.phoneResendCodeButton).setOnClickListener {
            // Closing is the whole action here; this screen sends no new code request.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // verification already completed
        if(PhoneViewModel.complete){
            // finish does not stop this method, so initialize still runs before the activity
            // closes.
            finish()
        }

        // refresh the resend state
        viewModel.initialize(
            this,
            null
        )
    }

    companion object {

        fun onVerifyClicked(
            activity: PhoneVerificationActivity,
            verifyButton : PressableButton,
            verificationCodeInput: VerificationCodeInput
        ){
            val analytics : Analytics = Analytics
            analytics.logEvent("VERIFY_CODE", activity)

            verifyButton.startLoading()

            // Running in lifecycleScope cancels the coroutine if the activity is destroyed before
            // the code is sent.
            activity.lifecycleScope.launch(
                context = Dispatchers.Main
            ) {
                activity.viewModel.sendPhoneVerificationCode(activity, verificationCodeInput.code)
                verifyButton.removeLoad(activity.viewModel.verifyCodeClickable)
            }
        }

    }
}
