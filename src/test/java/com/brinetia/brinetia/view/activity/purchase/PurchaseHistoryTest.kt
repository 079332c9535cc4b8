package com.brinetia.brinetia.view.activity.purchase

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.reward.PurchaseAdapter
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The purchase history ("my rewards"), opened from the Shop tab's purchases link: the rewards the user ordered, as the server lists them. */
class PurchaseHistoryTest : AppTest() {

    /** A stored user with [ordered] on the server (a pending order) reaches the main screen and taps the Shop tab's purchases link. */
    private fun openHistory(ordered: String?): PurchasesActivity {
        val app = RuntimeEnvironment.getApplication()
        val user = StoredUser.complete()
        if (ordered != null) StartSupport.server.backend().addPurchase(user.uid,
            JSONObject().put("title", ordered).put("brand", "Game Store").put("ts", System.currentTimeMillis()).put("appr", 0).put("tok", "tok-1"))
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.findViewById<View>(R.id.shop_tab).findViewById<View>(R.id.shrink).performClick()
        val rows = main.findViewById<RecyclerView>(R.id.reward_recycler)
        StartSupport.settleUntil { rows.childCount > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.purchases_squish).performClick() // the header row's link
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(PurchasesActivity::class.java.name, opened.component!!.className)
        val history = Robolectric.buildActivity(PurchasesActivity::class.java, opened).setup().get()
        StartSupport.settleUntil { history.adapter.itemCount > 0 || history.emptyPurchasesText!!.visibility == View.VISIBLE }
        return history
    }

    @Test
    fun anOrderedRewardIsListedAndTappedShowsItIsPending() {
        val history = openHistory(ordered = "Game Store gift card")
        assertTrue(texts(history.window.decorView).toString(), texts(history.window.decorView).contains("Game Store gift card"))
        assertEquals(View.GONE, history.emptyPurchasesText!!.visibility)
        val list = history.findViewById<RecyclerView>(R.id.recycler)
        list.children.map(list::getChildViewHolder).filterIsInstance<PurchaseAdapter.PurchaseViewHolder>().single().contents.performClick()
        val pending = ShadowDialog.getLatestDialog()
        assertTrue(texts(pending.window!!.decorView).contains(history.getString(R.string.purchase_pending_dialog_title)))
    }

    @Test
    fun withoutOrdersTheEmptyHistoryIsShown() {
        val history = openHistory(ordered = null)
        assertEquals(0, history.adapter.itemCount)
        assertEquals(View.VISIBLE, history.emptyPurchasesText!!.visibility)
    }
}
