package com.brinetia.brinetia.view.activity.reward

import com.brinetia.brinetia.start.AppTest
import android.content.Intent
import android.widget.EditText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.activity.fraud.PhoneInputActivity
import com.brinetia.brinetia.view.activity.fraud.PhoneVerificationActivity
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput
import com.hbb20.CountryCodePicker
import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.api.model.ResultWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Redeeming a reward of the points shop from its details screen, paid from the server's balance. */
class RedeemRewardTest : AppTest() {

    /**
     * A stored user holding [serverUnits] on the server ([localUnits] as the app last saw them)
     * orders the "frame-gold" reward (1500 units) from its details screen, as the order button's
     * confirm does, with the main screen behind ([phoneFirst]: the server first asks for a verified phone);
     * returns the user's uid.
     */
    private fun order(serverUnits: Int, localUnits: Int, phoneFirst: Boolean = false): String {
        val app = RuntimeEnvironment.getApplication()
        val user = StoredUser.complete()
        StartSupport.server.backend().setCredits(user.uid, serverUnits)
        if (phoneFirst) StartSupport.server.backend().requirePhoneForOrders(user.uid)
        user.credits = localUnits
        UserManager.setLocalUser(user)
        assertEquals(MainActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
        val rewards = runBlocking { RewardApi(app).fetchRewards() } as ResultWrapper.Success<List<Reward>>
        val reward = rewards.data!!.first { it.sku == "frame-gold" }
        val intent = Intent(app, RewardDetails::class.java).putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)
        val details = Robolectric.buildActivity(RewardDetails::class.java, intent).setup().get()
        details.viewRenderer.validateOrder(details, details.reward, details.orderButton, { details.onBackPressed() }, details::flag)
        StartSupport.settle()
        return user.uid
    }

    @Test
    fun enoughUnitsPayForTheRewardAndOpenTheThankYouScreen() {
        val uid = order(serverUnits = 2000, localUnits = 2000)
        assertEquals(500, StartSupport.server.backend().user(uid).getInt("credits"))
        assertEquals(500, UserManager.getLocalUser()!!.credits)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ThankYouActivity::class.java.name, next.component!!.className)
        val thanks = Robolectric.buildActivity(ThankYouActivity::class.java, next).setup().get()
        assertTrue(texts(thanks.window.decorView).contains("Your Golden profile frame is ready"))
    }

    @Test
    fun anOrderThatAsksForAVerifiedPhoneIsPlacedOnceTheCodeIsVerified() {
        val uid = order(serverUnits = 2000, localUnits = 2000, phoneFirst = true)
        val backend = StartSupport.server.backend()
        assertEquals(2000, backend.user(uid).getInt("credits")) // not placed: the phone screens open
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PhoneInputActivity::class.java.name, asked.component!!.className)
        val input = Robolectric.buildActivity(PhoneInputActivity::class.java, asked).setup().get()
        StartSupport.settle()
        input.findViewById<CountryCodePicker>(R.id.phoneInputCCP).setCountryForNameCode("US")
        input.findViewById<EditText>(R.id.phoneInputNumber).setText("6502530001") // not the number PhoneVerificationTest verifies
        StartSupport.settle()
        input.findViewById<PressableButton>(R.id.phoneSendCodeButton).performClick()
        StartSupport.settle()
        val verification = Robolectric.buildActivity(PhoneVerificationActivity::class.java,
            shadowOf(input).nextStartedActivity).setup().get()
        StartSupport.settle()
        verification.findViewById<VerificationCodeInput>(R.id.phoneVerificationInput).inputViews[0]
            .setText(backend.sentPhoneCode(uid)) // a pasted code fills all six fields
        StartSupport.settle(300)
        verification.findViewById<PressableButton>(R.id.phoneVerifyCodeButton).performClick()
        StartSupport.settle()
        // the verified phone lets the same reward's order through, without the user claiming it again
        assertEquals("16502530001", backend.verifiedPhone(uid))
        assertEquals(500, backend.user(uid).getInt("credits"))
    }

    @Test
    fun tooFewUnitsOnTheServerAreRefused() {
        // the app last saw enough units, but they were spent since: the server has the last word
        val uid = order(serverUnits = 1000, localUnits = 2000)
        assertEquals(1000, StartSupport.server.backend().user(uid).getInt("credits"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val error = ShadowDialog.getLatestDialog()
        assertTrue(texts(error.window!!.decorView).any { it.startsWith("Not enough units") })
    }
}
