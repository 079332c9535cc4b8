package com.brinetia.brinetia.view.activity.ledger

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.views.ledger.UnitLedgerView
import com.brinetia.common.api.model.ResultWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The units ledger: what the user's units were spent on, as the server's ledger lists it. */
class UnitLedgerTest : AppTest() {

    @Test
    fun anOrderPaidInUnitsIsListedWithWhatItTook() {
        val app = RuntimeEnvironment.getApplication()
        val user = StoredUser.complete()
        StartSupport.server.backend().setCredits(user.uid, 2000)
        StartSupport.server.backend().setFeature("loyalty_gems", true, null)
        StartSupport.follow(LaunchActivity::class.java)
        // the user orders a reward from its details screen, as its order button's confirm does
        val rewards = runBlocking { RewardApi(app).fetchRewards() } as ResultWrapper.Success<List<Reward>>
        val order = Intent(app, RewardDetails::class.java)
            .putExtra("com.brinetia.brinetia.REWARD_DETAILS", rewards.data!!.first { it.sku == "frame-gold" })
        val details = Robolectric.buildActivity(RewardDetails::class.java, order).setup().get()
        details.viewRenderer.validateOrder(details, details.reward, details.orderButton, { details.onBackPressed() }, details::flag)
        StartSupport.settle()

        // the ledger opens on its units page, as the units view's click does with the loyalty gems feature on
        val intent = Intent(app, UnitGemLedgerActivity::class.java).putExtra("gems_page", false)
        val ledger = Robolectric.buildActivity(UnitGemLedgerActivity::class.java, intent).setup().get()
        StartSupport.settle()
        val units = ledger.viewPager!!.ledgerFragment.requireView()
        val shown = texts(units)
        assertTrue(shown.toString(), shown.contains("Golden profile frame"))
        assertTrue(shown.toString(), shown.contains("-1500"))
        assertEquals("500", ledger.findViewById<TextView>(R.id.unit_gem_ledger_current_progress).text.toString())
    }

    @Test
    fun theDropDownsLedgerLinkListsTheUsersEntriesWithLoyaltyGemsOff() {
        val user = StoredUser.complete()
        StartSupport.server.backend().setCredits(user.uid, 8000)
        StartSupport.server.backend().setFeature("loyalty_gems", false, null)
        val main = StartSupport.follow(LaunchActivity::class.java)
        // the flag the main screen's profile fetch saved, applied as its next resume applies it
        FeatureManager.updateFeatures(main)
        // two orders paid in units, placed as the reward screen's order button places them
        val rewards = (runBlocking { RewardApi(main).fetchRewards() } as ResultWrapper.Success<List<Reward>>).data!!
        listOf("frame-gold", "store-5").forEach { sku -> runBlocking { RewardApi(main).orderReward(rewards.first { it.sku == sku }) } }

        // the units drop-down, bound as the top bar opens it; its ledger link starts the ledger screen
        val dropDown = LayoutInflater.from(main).inflate(R.layout.drop_down_ledger, null) as UnitLedgerView
        dropDown.bind()
        dropDown.findViewById<View>(R.id.unit_ledger_button).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(UnitLedgerActivity::class.java.name, started.component!!.className)
        val ledger = Robolectric.buildActivity(UnitLedgerActivity::class.java, started).setup().get()
        StartSupport.settle()
        val shown = texts(ledger.findViewById(R.id.scroll_view))
        assertTrue(shown.toString(), shown.containsAll(listOf("Golden profile frame", "-1500", "Game Store gift card", "-5000")))
    }
}
