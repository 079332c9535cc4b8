package com.brinetia.brinetia.view.activity.purchase

import android.content.Intent
import android.view.View
import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.common.api.model.ResultWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The purchase history ("my rewards"): the rewards the user ordered, as the server lists them. */
class PurchaseHistoryTest : AppTest() {

    /** A stored user with [units] on the server reaches the main screen; returns the history screen once opened. */
    private fun openHistory(units: Int, orderSku: String?): PurchasesActivity {
        val app = RuntimeEnvironment.getApplication()
        val user = StoredUser.complete()
        StartSupport.server.backend().setCredits(user.uid, units)
        StartSupport.follow(LaunchActivity::class.java)
        if (orderSku != null) {
            // ordered from the reward's details screen, as its order button's confirm does
            val rewards = runBlocking { RewardApi(app).fetchRewards() } as ResultWrapper.Success<List<Reward>>
            val intent = Intent(app, RewardDetails::class.java)
                .putExtra("com.brinetia.brinetia.REWARD_DETAILS", rewards.data!!.first { it.sku == orderSku })
            val details = Robolectric.buildActivity(RewardDetails::class.java, intent).setup().get()
            details.viewRenderer.validateOrder(details, details.reward, details.orderButton, { details.onBackPressed() }, details::flag)
            StartSupport.settle()
        }
        val history = Robolectric.buildActivity(PurchasesActivity::class.java).setup().get()
        StartSupport.settle()
        return history
    }

    @Test
    fun anOrderedRewardIsListed() {
        val history = openHistory(units = 2000, orderSku = "frame-gold")
        val shown = texts(history.window.decorView)
        assertTrue(shown.toString(), shown.contains("Golden profile frame"))
        assertTrue(shown.toString(), shown.contains("Golden profile frame for 1500 units"))
        assertEquals(View.GONE, history.emptyPurchasesText!!.visibility)
    }

    @Test
    fun withoutOrdersTheEmptyHistoryIsShown() {
        val history = openHistory(units = 2000, orderSku = null)
        assertEquals(0, history.adapter.itemCount)
        assertEquals(View.VISIBLE, history.emptyPurchasesText!!.visibility)
    }
}
