package com.brinetia.brinetia.view.activity.fraud

import android.widget.EditText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Phone verification through its two screens: the number entered on PhoneInputActivity gets a code
 * from the server (phone/number) and opens PhoneVerificationActivity, where only that code verifies
 * it (phone/code); a wrong code is refused with a dialog.
 */
class PhoneVerificationTest : AppTest() {

    @Test
    fun theCodeSentToTheEnteredNumberVerifiesItAndAWrongCodeIsRefused() {
        val user = StoredUser.complete()
        StartSupport.follow(LaunchActivity::class.java) as MainActivity
        val backend = StartSupport.server.backend()
        PhoneViewModel.complete = false // process-wide; the reward order that asks for verification resets it
        RewardManager.orderedReward = null // process-wide too: no reward order waits on this verification

        val input = Robolectric.buildActivity(PhoneInputActivity::class.java).setup().get()
        StartSupport.settle()
        val send = input.findViewById<PressableButton>(R.id.phoneSendCodeButton)
        assertFalse(send.isClickable) // bound to phoneInputButtonEnabled: no valid number yet
        input.findViewById<CountryCodePicker>(R.id.phoneInputCCP).setCountryForNameCode("US")
        input.findViewById<EditText>(R.id.phoneInputNumber).setText("6502530000")
        StartSupport.settle()
        assertTrue(send.isClickable)
        send.performClick()
        StartSupport.settle()
        val sent = backend.sentPhoneCode(user.uid)
        assertNotNull(sent)
        val next = shadowOf(input).nextStartedActivity
        assertEquals(PhoneVerificationActivity::class.java.name, next.component!!.className)

        val verification = Robolectric.buildActivity(PhoneVerificationActivity::class.java, next).setup().get()
        StartSupport.settle()
        val code = verification.findViewById<VerificationCodeInput>(R.id.phoneVerificationInput)
        val verify = verification.findViewById<PressableButton>(R.id.phoneVerifyCodeButton)
        fun enter(digits: String) {
            code.inputViews[0].setText(digits) // a pasted code fills all six fields
            StartSupport.settle(300)
            assertTrue(verify.isClickable) // bound to verifyCodeClickable: six digits entered
            verify.performClick()
            StartSupport.settle()
        }

        enter(if (sent == "123456") "654321" else "123456")
        assertNull(backend.verifiedPhone(user.uid))
        assertFalse(PhoneViewModel.complete)
        // the main screen may open its own dialogs meanwhile, so the refusal is looked up by its title
        val title = verification.getString(R.string.invalid_code_title)
        val refused = ShadowDialog.getShownDialogs().last { texts(it.window!!.decorView).contains(title) }
        assertTrue(refused.isShowing)
        refused.dismiss()

        enter(sent!!)
        assertEquals("16502530000", backend.verifiedPhone(user.uid))
        assertTrue(PhoneViewModel.complete)
        assertTrue(verification.isFinishing)
    }
}
