package com.brinetia.brinetia.view.activity.user

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.storage.DataStorePrefs
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The Kakao promotion's dialog on the main screen: with the promotion's settings on, it is offered
 * to a user who has not redeemed the promotion, and redeeming goes to the server.
 */
class KakaoPromotionTest : AppTest() {

    private val backend = StartSupport.server.backend()

    @Test
    fun aUserWhoHasNotRedeemedThePromotionSeesItAndRedeemsItOnce() {
        val uid = start(redeemed = false).first
        StartSupport.settleUntil { promotionDialogs().isNotEmpty() }
        val dialog = promotionDialogs().single()
        assertTrue(texts(dialog.window!!.decorView).contains("Get the Kakao sticker at level 3"))

        dialog.findViewById<View>(R.id.positive).performClick()
        StartSupport.settleUntil { backend.kakaoRedemptions(uid) > 0 }
        StartSupport.settle()
        assertEquals(1, backend.kakaoRedemptions(uid))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aUserWhoRedeemedItSeesNone() {
        val uid = start(redeemed = true).first
        // the server answered the user's promotion (the redeemed event), which the dialog waits on
        StartSupport.settleUntil { backend.kakaoPromotionAsks(uid) > 0 }
        StartSupport.settle()
        assertTrue(promotionDialogs().isEmpty())
    }

    @After
    fun promotionOff() {
        backend.setFeature("kakao_promotion", false, null)
        FeatureManager.clearFeatures(RuntimeEnvironment.getApplication())
    }

    /** Starts the app for a stored user, with the promotion's settings on as an earlier log-in stored them. */
    private fun start(redeemed: Boolean): Pair<String, MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val settings = JSONObject().put("introduction_dialog_title", "Kakao stickers")
            .put("introduction_dialog_description", "Get the Kakao sticker at level 3")
            .put("introduction_dialog_positive_text", "Redeem")
        backend.setFeature("kakao_promotion", true, settings)
        FeatureManager.setFeatures(app, JSONObject().put("kakao_promotion", JSONObject().put("is_enabled", true).put("params", settings)))
        // not shown on this device before (the preferences outlive a test in this JVM)
        DataStorePrefs.saveBoolean(app, "KAKAO_PROMOTION_DIALOG_SHOWED", false)
        val uid = StoredUser.complete().uid
        if (redeemed) backend.redeemKakaoPromotion(uid)
        return uid to StartSupport.follow(LaunchActivity::class.java) as MainActivity
    }

    private fun promotionDialogs() =
        ShadowDialog.getShownDialogs().filter { it.isShowing && texts(it.window!!.decorView).contains("Kakao stickers") }
}
