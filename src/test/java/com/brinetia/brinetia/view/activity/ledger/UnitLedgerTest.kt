package com.brinetia.brinetia.view.activity.ledger

import android.content.Intent
import android.widget.TextView
import com.brinetia.brinetia.R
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
}
