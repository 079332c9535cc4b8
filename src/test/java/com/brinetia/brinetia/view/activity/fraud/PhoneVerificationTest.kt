package com.brinetia.brinetia.view.activity.fraud

import androidx.lifecycle.ViewModelProvider
import com.brinetia.brinetia.R
import androidx.lifecycle.lifecycleScope
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Phone verification through PhoneViewModel (the screens' own bindings, unnamed/PhoneInputBinding
 * and PhoneVerificationBinding, are not built): the number gets a code from the server
 * (phone/number), and only that code verifies it (phone/code).
 */
class PhoneVerificationTest : AppTest() {

    @Test
    fun theCodeSentToTheNumberVerifiesItAndAWrongCodeIsRefused() {
        val user = StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        val backend = StartSupport.server.backend()
        val phone = ViewModelProvider(main)[PhoneViewModel::class.java]
        fun run(step: suspend () -> Unit) {
            main.lifecycleScope.launch { step() }
            StartSupport.settle()
        }

        run { phone.sendPhoneNumber(main, "+12015550123", "US", true) }
        val sent = backend.sentPhoneCode(user.uid)
        assertNotNull(sent)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PhoneVerificationActivity::class.java.name, next.component!!.className)

        run { phone.sendPhoneVerificationCode(main, if (sent == "123456") "654321" else "123456") }
        assertNull(backend.verifiedPhone(user.uid))
        assertFalse(PhoneViewModel.complete)
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(refused.isShowing)
        assertTrue(texts(refused.window!!.decorView).contains(main.getString(R.string.invalid_code_title)))

        run { phone.sendPhoneVerificationCode(main, sent!!) }
        assertEquals("+12015550123", backend.verifiedPhone(user.uid))
        assertTrue(PhoneViewModel.complete)
    }
}
