/*
 * Decides which buttons the top bar shows and what each one displays, using feature flags and the
 * local user's data. getConfiguration picks an ordered list of button-type codes, and
 * getButtonParams turns each code into a TopBarButtonParams. getButtonWidth and getTopBarLayout
 * both depend on the size of that list, so they always match the list that was chosen.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.utils.ScreenUtils

object TopBarConfiguration {

    /**
     * Button-type codes passed to getButtonParams and listed by getConfiguration; any other value
     * makes getButtonParams return null.
     */
    const val DAILY_PLAY = 0
    const val CONTESTS = 1
    const val BADGES = 2
    const val UNITS = 3
    const val GEMS = 4
    const val LOYALTY_STATUS = 5

    /**
     * Builds a button's params from its code, taking the counts from the user, the badge manager
     * or the current contest; unknown codes return null.
     */
    fun getButtonParams(context: Context, buttonType: Int, localUser: User ) : TopBarButtonParams? {
        return when (buttonType) {
            DAILY_PLAY -> {
                val streaks = UserBadgeManager.getCurrentStreak(context, localUser)
                TopBarButtonParams(
                    R.drawable.icon_daily_play,
                    R.attr.dailyPlayMainProgress,
                    streaks,
                    0,
                    R.layout.drop_down_daily_play
                )
            }
            CONTESTS -> {
                val relevantContest = ContestManager.relevantContest
                // With no relevant contest, both counts fall back to 0, so the button shows 0 of
                // 0.
                TopBarButtonParams(
                    R.drawable.icon_contests,
                    R.attr.contestAccent,
                    relevantContest?.getCompletedCriteria() ?: 0,
                    relevantContest?.getTotalCriteria() ?: 0,
                    R.layout.drop_down_contests
                )
            }
            BADGES -> {
                // A negative completed count is clamped to 0.
                TopBarButtonParams(
                    R.drawable.icon_badges,
                    R.attr.badgeAccent,
                    localUser.numCompleted.coerceAtLeast(0),
                    0,
                    R.layout.drop_down_badges
                )
            }
            UNITS -> {
                TopBarButtonParams(
                    R.drawable.icon_units,
                    R.attr.unitOuter,
                    localUser.credits,
                    0,
                    R.layout.drop_down_ledger
                )
            }
            GEMS -> {
                TopBarButtonParams(
                    R.drawable.icon_loyalty_gems,
                    R.attr.loyaltyGemColor,
                    localUser.gems,
                    0,
                    R.layout.drop_down_gems_ledger
                )
            }
            LOYALTY_STATUS -> {
                val image = getLoyaltyStatusImage(LoyaltyStatusManager.getCurrentLoyaltyStatusLevel(localUser))
                TopBarButtonParams(
                    image,
                    R.attr.loyaltyGemColor,
                    image,
                    0,
                    R.layout.drop_down_loyalty_status
                )
            }
            else -> null
        }
    }

    fun getButtonWidth(context: Context): Int {
        // Five or more buttons split the screen width, less the pixels ScreenUtils.getPixels
        // returns for 60, into quarters; for example, 180 px on a 1080 px screen gives (1080 -
        // 180) / 4 = 225 px each, while four buttons get 270 px.
        return if (getConfiguration().size >= 5) {
            (ScreenUtils.getScreenWidthPixels(context) - ScreenUtils.getPixels(context, 60)) / 4
        } else {
            ScreenUtils.getScreenWidthPixels(context) / 4
        }
    }

    fun getConfiguration(): List<Int> {
        val loyaltyStatus = listOf(LOYALTY_STATUS, DAILY_PLAY, CONTESTS, GEMS, UNITS)
        val loyaltyGems = listOf(DAILY_PLAY, CONTESTS, GEMS, UNITS)
        val originalList = listOf(DAILY_PLAY, BADGES, CONTESTS, UNITS)
        // Order matters here: when both flags are on, the loyalty-status list wins over the
        // loyalty-gems list.
        return when {
            isLoyaltyStatusTopBar() -> loyaltyStatus
            FeatureManager.checkEnabled("loyalty_gems") -> loyaltyGems
            else -> originalList
        }
    }

    /**
     * Only exact lowercase level names match; any other value, including an empty one, maps to the
     * bronze image.
     */
    fun getLoyaltyStatusImage(currentLevel: String): Int {
        return when (currentLevel) {
            "platinum" -> R.drawable.icon_loyalty_platinum_large_hex_lighttheme
            "gold" -> R.drawable.icon_loyalty_gold_large_hex_lighttheme
            "silver" -> R.drawable.icon_loyalty_silver_large_hex_lighttheme
            else -> R.drawable.icon_loyalty_bronze_large_hex_lighttheme
        }
    }

    fun getTopBarLayout(): Int {
        // Only the loyalty-status list has more than four entries, so only that list gets the
        // wider layout.
        return if(getConfiguration().size > 4) R.layout.top_bar_loyalty_status else R.layout.top_bar_four_buttons
    }

    fun isLoyaltyStatusTopBar() = FeatureManager.checkEnabled("loyalty_status")


}
