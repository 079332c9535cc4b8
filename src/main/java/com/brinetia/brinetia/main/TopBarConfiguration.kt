/*
 * Decides which buttons the top bar shows and in what order, picks a layout from how many there
 * are, and builds each button's display parameters from the local user and the current contest.
 * The loyalty flag is read once, when the object is first initialized. The "loyalty_gems" flag is
 * checked again every time configuration is read. topBarLayout reads configuration, so the layout
 * always follows whichever button list is currently chosen.
 */
package com.brinetia.brinetia.main

import com.brinetia.brinetia.R
import com.brinetia.brinetia.contests.ContestManager
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.utils.FeatureManager

object TopBarConfiguration {

    const val DAILY_PLAY = 0
    const val CONTESTS = 1
    const val BADGES = 2
    const val UNITS = 3
    const val GEMS = 4
    const val LOYALTY_STATUS = 5

    /**
     * Evaluated once at object initialization, so later changes to the "loyalty_status" flag are
     * not seen by configuration or isLoyaltyTopBar.
     */
    private val loyaltyTopBarEnabled = FeatureManager.checkEnabled("loyalty_status")

    val configuration: List<Int>
        get() {
            return if (loyaltyTopBarEnabled) {
                listOf(LOYALTY_STATUS, DAILY_PLAY, CONTESTS, GEMS, UNITS)
            } else if (FeatureManager.checkEnabled("loyalty_gems")) {
                listOf(DAILY_PLAY, CONTESTS, GEMS, UNITS)
            } else {
                listOf(DAILY_PLAY, BADGES, CONTESTS, UNITS)
            }
        }

    val topBarLayout: Int
        get() {
            // Only the loyalty list has five entries and the other two have four, so a size above
            // 4 means the loyalty layout is used.
            return if (configuration.size > 4) {
                R.layout.top_bar_loyalty_status
            } else {
                R.layout.top_bar_four_buttons
            }
        }

    /**
     * Returns null for any value that is not one of the six button constants; callers must handle
     * that.
     */
    fun getButtonParams(buttonType: Int, localUser: User): TopBarButtonParams? {
        return when (buttonType) {
            DAILY_PLAY -> {
                val streak = UserBadgeManager.getCurrentStreak(localUser)
                TopBarButtonParams(R.drawable.icon_daily_play, R.attr.dailyPlayMainProgress, streak, 0, R.layout.drop_down_daily_play)
            }
            CONTESTS -> {
                val contest = ContestManager.relevantContest
                // Shows completed out of total criteria, falling back to 0 of 0 when there is no
                // relevant contest.
                TopBarButtonParams(R.drawable.icon_contests, R.attr.contestAccent, contest?.completedCriteria ?: 0, contest?.totalCriteria ?: 0, R.layout.drop_down_contests)
            }
            BADGES -> {
                // A negative completed count is shown as 0.
                val badges = localUser.numCompleted.coerceAtLeast(0)
                TopBarButtonParams(R.drawable.icon_badges, R.attr.badgeAccent, badges, 0, R.layout.drop_down_badges)
            }
            UNITS -> {
                TopBarButtonParams(R.drawable.icon_units, R.attr.unitOuter, localUser.credits, 0, R.layout.drop_down_ledger)
            }
            GEMS -> {
                TopBarButtonParams(R.drawable.icon_loyalty_gems, R.attr.loyaltyGemColor, localUser.gems, 0, R.layout.drop_down_gems_ledger)
            }
            LOYALTY_STATUS -> {
                // The loyalty status button carries no counts, so both values are 0.
                TopBarButtonParams(R.drawable.icon_loyalty_silver_large_hex_lighttheme, R.attr.loyaltyGemColor, 0, 0, R.layout.drop_down_loyalty_status)
            }
            else -> null
        }
    }

    fun isLoyaltyTopBar(): Boolean {
        return loyaltyTopBarEnabled
    }
}
