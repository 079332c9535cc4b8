package com.brinetia.brinetia.view.activity.reward

import com.brinetia.brinetia.start.AppTest
import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.activity.fraud.FaceActivity
import com.brinetia.brinetia.view.activity.fraud.PhoneInputActivity
import com.brinetia.brinetia.view.activity.fraud.PhoneVerificationActivity
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput
import com.hbb20.CountryCodePicker
import com.brinetia.brinetia.model.models.game.LevelUp
import com.brinetia.brinetia.model.models.reward.CustomReward
import com.brinetia.brinetia.model.models.reward.RegularReward
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.viewHolder.reward.RewardViewHolder
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.viewModel.implementation.reward.default_.RepositoryInteractionLogicImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.RewardCollectionViewHolder

/** Redeeming a reward of the points shop: the Shop tab's card, then the details screen's order button, paid from the server's balance. */
class RedeemRewardTest : AppTest() {

    /**
     * A stored user whose [localUnits] the app sees at the start (then [serverUnits] on the server:
     * units spent since) taps the [sku] reward ("frame-gold": 1500 units) in the Shop tab, then the order
     * button, and confirms ([phoneFirst]: the server first asks for a verified phone, [faceFirst]: for
     * the face check, [validatedSinceStart]: the e-mail the app saw waiting for validation was validated
     * since); returns the user's uid.
     */
    private fun order(serverUnits: Int, localUnits: Int, phoneFirst: Boolean = false, faceFirst: Boolean = false,
                      sku: String = "frame-gold", validatedSinceStart: Boolean = false): String {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // orders are confirmed only with an email to send them to
        val profile = JSONObject().put("email", "player@example.com")
        if (validatedSinceStart) profile.put("val", 1)
        val user = StoredUser.complete(profile)
        val backend = StartSupport.server.backend()
        backend.setCredits(user.uid, localUnits)
        if (phoneFirst) backend.requirePhoneForOrders(user.uid)
        if (faceFirst) backend.requireFaceForOrders(user.uid)
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        backend.setCredits(user.uid, serverUnits)
        if (validatedSinceStart) backend.setProfile(user.uid, JSONObject().put("val", 0))
        main.findViewById<View>(R.id.shop_tab).findViewById<View>(R.id.shrink).performClick()
        val rows = main.findViewById<RecyclerView>(R.id.reward_recycler)
        var row: RewardCollectionViewHolder? = null
        scrollUntil(rows) { // the shop is scrolled down to the reward's row
            row = rows.children.mapNotNull { rows.getChildViewHolder(it) as? RewardCollectionViewHolder }
                .firstOrNull { shown -> shown.viewModel.rewardList.any { it.sku == sku } }
            row != null
        }
        val at = row!!.viewModel.rewardList.indexOfFirst { it.sku == sku }
        row!!.recyclerView.scrollToPosition(at) // the row is swiped to the card
        StartSupport.settle(300)
        (row!!.recyclerView.findViewHolderForAdapterPosition(at) as RewardViewHolder).itemView
            .findViewById<View>(R.id.reward_contents).performClick()
        val opened = app.nextStartedActivity
        assertEquals(RewardDetails::class.java.name, opened.component!!.className)
        val details = Robolectric.buildActivity(RewardDetails::class.java, opened).setup().get()
        details.orderButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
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
    fun aGiftCardOrderIsCompletedWhenTheServerSaysTheEmailWasValidatedSinceTheStart() {
        // the app asks the server for the profile first, and orders as it answers that no validation is needed
        val uid = order(serverUnits = 6000, localUnits = 6000, sku = "store-5", validatedSinceStart = true)
        assertEquals(1000, StartSupport.server.backend().user(uid).getInt("credits"))
        assertEquals(1000, UserManager.getLocalUser()!!.credits)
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

    /** The face check the order asks for: the user agrees, the consent reaches the server; the face-scan SDK's stand-in has no scanner. */
    @Test
    fun anOrderThatAsksForTheFaceCheckIsNotPlacedWhileNoScanPasses() {
        val app = RuntimeEnvironment.getApplication()
        val uid = order(serverUnits = 2000, localUnits = 2000, faceFirst = true)
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(FaceActivity::class.java.name, asked.component!!.className)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val face = Robolectric.buildActivity(FaceActivity::class.java, asked).setup().get()
        StartSupport.settle()
        val agree = face.getString(R.string.agree_continue_button)
        fun agreeButton() = StartSupport.composeNode(face) { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == agree && SemanticsActions.OnClick in it.config }.second
        agreeButton().config[SemanticsActions.OnClick].action!!.invoke()
        val backend = StartSupport.server.backend()
        StartSupport.settleUntil { backend.faceConsent(uid) }
        StartSupport.settle()
        // no scan opens: the user stays on the consent screen, and the order is not placed
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(face.isFinishing)
        agreeButton() // still shown
        assertEquals(2000, backend.user(uid).getInt("credits"))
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

    @Test
    fun theOrderCompleteScreenShowsTheRewardsImage() {
        val app = RuntimeEnvironment.getApplication()
        val reward = RegularReward(JSONObject().put("brand", "Game Store").put("sku", "store-5")
            .put("img", "android.resource://${app.packageName}/${R.drawable.icon_units}"))
        val intent = Intent(app, OrderCompleteActivity::class.java).putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)
        val image = Robolectric.buildActivity(OrderCompleteActivity::class.java, intent).setup().get()
            .findViewById<ImageView>(R.id.orderCompleteImage)
        StartSupport.settleUntil(5000) { image.drawable != null }
        assertNotNull(image.drawable)
    }

    @Test
    fun anAvatarRewardThatAddsOneAvatarOpensItsLevelUpScreen() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        fun avatars(vararg names: String) = JSONObject().put("pfx", "").put("lck", JSONArray())
            .put("sfx", JSONArray(names.map { JSONObject().put("url", "avatars/$it.png").put("name", it) }))
        AvatarManager.parseAvatars(avatars("Fox", "Owl"))
        val reward = CustomReward(JSONObject().put("brand", "Brinetia").put("sku", "avatar-bear").put("avatar_id", "bear"))
        // the order's answer lists the avatars with the one it added
        RepositoryInteractionLogicImpl().customRewardSuccess(avatars("Fox", "Owl", "Bear"), main, reward)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LevelUp::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(LevelUp::class.java, next).setup().get()
        assertFalse(screen.isFinishing)
        assertTrue(texts(screen.window.decorView).contains("Avatar joined Bear"))
    }
}
