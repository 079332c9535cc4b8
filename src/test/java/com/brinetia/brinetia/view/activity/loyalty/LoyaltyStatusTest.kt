package com.brinetia.brinetia.view.activity.loyalty

import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsRecyclerAdapter
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The loyalty status screen: the user's tier, as the server reckons it from the gems the user holds. */
class LoyaltyStatusTest : AppTest() {

    @Test
    fun gemsEnoughForGoldShowTheGoldTiersBenefits() {
        // the status an earlier user of this process fetched goes with the log-out, as AppManager's does
        LoyaltyStatusManager.clearLoyaltyStatusOnLogout()
        val user = StoredUser.complete()
        StartSupport.server.backend().setGems(user.uid, 600)
        StartSupport.follow(LaunchActivity::class.java)

        val status = Robolectric.buildActivity(LoyaltyStatusActivity::class.java).setup().get()
        StartSupport.settle()
        val shown = texts(status.window.decorView)
        // the status line names the tier in its slot
        val level = StringHelper.insertString(status.getString(R.string.loyalty_status_activity_status_level), status.getString(R.string.loyalty_status_gold))
        assertTrue(shown.toString(), shown.contains(level))
        assertFalse(shown.toString(), shown.contains(status.getString(R.string.loyalty_status_no_benefits)))
        // the tier is kept for the user, for the screens that show it without fetching
        assertEquals("gold", LoyaltyStatusManager.getCurrentLoyaltyStatusLevel(UserManager.getLocalUser()!!))
        assertEquals(600, LoyaltyStatusManager.loyaltyStatus!!.totalGemsEarned)
    }

    @Test
    fun historyTabWithNoGemsSpentShowsTheEmptyLedger() {
        LoyaltyStatusManager.clearLoyaltyStatusOnLogout()
        StoredUser.complete()
        StartSupport.follow(LaunchActivity::class.java)

        // the history page, as the status screen opens on it from its "loyalty_page_extra"
        val intent = Intent(RuntimeEnvironment.getApplication(), LoyaltyStatusActivity::class.java).putExtra("loyalty_page_extra", 2)
        val status = Robolectric.buildActivity(LoyaltyStatusActivity::class.java, intent).setup().get()
        StartSupport.settle()
        val empty = status.findViewById<com.brinetia.brinetia.view.viewPager.loyalty.LoyaltyStatusViewPager>(R.id.viewpager).progressFragment.requireView().findViewById<TextView>(R.id.empty_text)
        assertEquals(View.VISIBLE, empty.visibility)
        assertTrue(empty.text.isNotBlank())
    }

    @Test
    fun levelUpScreenBindsATierWithFewerThanThreeBenefits() {
        LoyaltyStatusManager.clearLoyaltyStatusOnLogout()
        val user = StoredUser.complete()
        StartSupport.server.backend().setGems(user.uid, 600)
        StartSupport.follow(LaunchActivity::class.java)

        // the stand-in's loyaltystatus lists no benefits for the tier
        val levelUp = Robolectric.buildActivity(LoyaltyStatusLevelUpActivity::class.java).setup().get()
        StartSupport.settle()
        assertFalse(levelUp.isFinishing)
        // the close button is wired only after the whole status, benefit slots included, is bound
        assertTrue(levelUp.findViewById<View>(R.id.loyalty_status_level_up_x_button).hasOnClickListeners())
    }

    @Test
    fun unitsShownStayWhenALaterPageLoadsOrFails() {
        val user = StoredUser.complete()
        StartSupport.follow(LaunchActivity::class.java)
        val game = GameListManager.getAllNoninstalledPaidGames().first()
        StartSupport.server.backend().addPlayTime(user.uid, game.packageNumber, 5 * 60_000L)

        // the game's units screen, as its details open it: the header and today's units (its rows are counted, not drawn)
        val intent = Intent(RuntimeEnvironment.getApplication(), LoyaltyUnitsActivity::class.java)
            .putExtra("game_name_extra", game.title).putExtra("game_pid", game.packageNumber)
        val units = Robolectric.buildActivity(LoyaltyUnitsActivity::class.java, intent).create().get()
        StartSupport.settle()
        fun rows() = (0 until units.adapter.itemCount).map { units.adapter.getItemViewType(it) }
        val shown = listOf(LoyaltyUnitsRecyclerAdapter.HEADER_TYPE, LoyaltyUnitsRecyclerAdapter.AMOUNT_TYPE)
        assertTrue(rows().toString(), rows().containsAll(shown))

        // scrolled to the end: the next page is asked for and its loading row added; a failed answer takes only that row
        units.recycler!!.getMoreItems!!.invoke()
        UnitsPageErrorCallback(units).invoke("Network", "offline", 0)
        assertEquals(shown, rows())
        // the answer that loads (no older units here) likewise leaves the units shown
        StartSupport.settle()
        assertEquals(shown, rows())
    }
}
