/*
 * SearchGameViewModel turns one SearchGame into display state for a search-result row:
 * visibilities, texts, a margin, a countdown and a click handler. Every property is a getter,
 * recomputed on each read from the game's remaining-millis fields and the global campaign lookup,
 * so nothing is cached between binds. unlockPhase chooses between coming-soon, timed and unlocked
 * states, and validCampaign adds boost state on top. getTimer starts the matching countdown and
 * returns it, passing the game back to the caller's callback when it finishes.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.model.models.game.SearchGame
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * timerColor is an attribute reference handed to each countdown built below.
 */
class SearchGameViewModel(item: SearchGame, @AttrRes private val timerColor: Int) {

    private val game: SearchGame = item

    /**
     * Only the coming-soon phase blocks clicks, and getClickListener then returns null.
     */
    val isClickable: Boolean
        get() = if (unlockPhase == 2) false else true

    /**
     * The rating is hidden whenever a timer row is shown, that is in phase 1 or 2 or while a
     * campaign applies.
     */
    val ratingVisibility: Int
        get() = if (!timerNeeded) View.VISIBLE else View.GONE

    fun getCategoryAndRating(context: Context): String {
        // Rounds to one decimal with half-to-even rounding, e.g. 4.26 → rint(42.6)=43 → 4.3, and
        // 4.25 → rint(42.5)=42 → 4.2.
        val roundedRating =  (Math.rint(game.rating * 10) / 10)
        val stringFormat = context.getString(R.string.game_category_and_rating)
        return StringHelper.insertStrings(stringFormat, listOf(game.category, roundedRating.toString()))
    }

    fun getUnboostedUnitsText(context: Context): String {
        return if (FeatureManager.getFeature("reward_rate").enabled) {
            RewardRateDisplay.getUmRewardRate(game)
        } else {
            context.getString(R.string.units_lower)
        }
    }

    /**
     * The title is blank whenever a campaign applies.
     */
    val rewardRateTitle: String get() = if (validCampaign != null) {
        ""
    } else {
        RewardRateDisplay.getRewardRateTerm()
    }

    /**
     * Looked up again on every read, so each getter that uses it asks GlobalCampaignManager anew.
     */
    private val validCampaign: Campaign?
        get() = GlobalCampaignManager.getValidCampaign(game)

    val boostedVisibility: Int
        get() = if (validCampaign != null) View.VISIBLE else View.GONE

    val timerNeeded: Boolean
        get() {
            val phase = unlockPhase
            return phase == 2 || phase == 1 || validCampaign != null
        }

    /**
     * A game can be in one of three phases
     * Phase 0: fully unlocked
     * Phase 1: timed-game
     * Phase 2: coming-soon/delayed game
     */
    private val unlockPhase: Int
        get() = when {
            // Coming-soon is tested first, so a game with both counters positive is phase 2;
            // comingSoon 0 and unlock 5000 gives phase 1.
            game.comingSoonRemainingMillis > 0 -> 2
            game.unlockRemainingMillis > 0 -> 1
            else -> 0
        }

    /**
     * The phase picks the timer, and a campaign timer is only started in phase 0; with no phase
     * and no campaign nothing starts and null is returned.
     */
    fun getTimer(textView: TextView, onBind: (game: SearchGame) -> Unit): CountDownTimer? {
        return when (unlockPhase) {
            2 -> startComingSoonTimer(textView, onBind)
            1 -> startGxpTimer(textView, onBind)
            else -> {
                val campaign = validCampaign
                return if (campaign == null) {
                    null
                } else {
                    startBoostTimer(textView, campaign, onBind)
                }
            }
        }
    }

    /**
     * Counts down the campaign's remaining time and, when it ends, calls back with this game so
     * the caller can refresh the row.
     */
    private fun startBoostTimer(timerTextView: TextView, campaign: Campaign, onTimerEnded: (game: SearchGame) -> Unit): CountDownTimer {
        return CountDownFactory.getEventTimer(
            timerTextView.context,
            timerTextView,
            campaign.timeRemaining(),
            timerTextView.context.getString(R.string.ends_in_lower),
            true,
            timerColor,
            true
        ) { onTimerEnded(game) }.start()
    }


    private fun startComingSoonTimer(timerTextView: TextView, onTimerEnded: (game: SearchGame) -> Unit): CountDownTimer {
        return CountDownFactory.getEventTimer(
            timerTextView.context,
            timerTextView,
            game.comingSoonRemainingMillis,
            timerTextView.context.getString(R.string.delayed_game_arrives_in),
            true,
            timerColor,
            true
        ) { onTimerEnded(game) }.start()
    }

    private fun startGxpTimer(timerTextView: TextView, onTimerEnded: (game: SearchGame) -> Unit): CountDownTimer {
        return CountDownFactory.getEventTimer(
            timerTextView.context,
            timerTextView,
            game.unlockRemainingMillis,
            timerTextView.context.getString(R.string.gxp_resumes_in_lower),
            true,
            timerColor,
            true
        ) { onTimerEnded(game) }.start()
    }

    /**
     * Precedence is campaign, then the reward_rate feature, then the default margin.
     */
    fun getDynamicMargin(context: Context): Int {
        return context.resources.getDimensionPixelOffset(
            if (validCampaign != null) {
                R.dimen.search_game_cross_margin_boost
            } else if (FeatureManager.checkEnabled("reward_rate")) {
                R.dimen.search_game_cross_margin_reward_rate
            } else {
                R.dimen.search_game_cross_margin_default
            }
        )
    }

    /**
     * Shown only for installed games with some progress (gxp above 0 or level above 1) and no
     * timer row.
     */
    val installedVisibility: Int
        get() = if (game.isInstall &&
            (game.gxp > 0 || game.gameLevel > 1) &&
            !timerNeeded
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Rounds the multiplier up, e.g. 1.5 → ceil 2.0 → 2, while 2.0 stays 2.
     */
    val maxUnitMultiplier: Int get() = ceil(unitMultiplier).roundToInt()
    val unitMultiplier: Double get() {
        val currentCampaign = validCampaign
        // A campaign adjusts the game's base multiplier; without one the base value is used as is.
        return currentCampaign?.getAdjustedMultiplier(game.unitMultiplier) ?: game.unitMultiplier
    }
    fun getUnitsText(context: Context): String {
        val feature: Feature = FeatureManager.getFeature("reward_rate")
        return when {
            feature.enabled &&
                    validCampaign != null -> {
                RewardRateDisplay.getBoostedRewardRate()
            }
            /**
             * If reward_rate is enabled but no valid campaign is active, we want to show
             * the UM reward rate.
             */
            feature.enabled -> {
                RewardRateDisplay.getUmRewardRate(game)
            }

            else -> {
                context.getString(R.string.units_lower)
            }
        }
    }

    /**
     * In phase 1 the bottom boost badge stays hidden even while a campaign is valid; it shows in
     * phases 0 and 2 when one applies.
     */
    val bottomBoostedVisibility: Int get() = if (validCampaign != null && unlockPhase != 1)  {
        View.VISIBLE
    } else {
        View.GONE
    }
    val arrowVisibility: Int get() = if (unlockPhase == 2) {
        View.GONE
    } else {
        View.VISIBLE
    }
    val comingSoonVisibility: Int get() = if (unlockPhase == 2) {
        View.VISIBLE
    } else {
        View.GONE
    }


    /**
     * The listener logs the press, records a details view tagged "search" using the clicked view's
     * context, then opens GameDetails with the passed context.
     */
    fun getClickListener(context: Context): ((View) -> Unit)? {
        return if (isClickable) {
            { view ->
                Analytics.logEvent("SEARCH_GAME_PRESSED", game.buildAnalyticsBundle(), context)
                GameApi(view.context).incrementGameDetailsView(game.offerId, game.packageNumber, game.networkId, "search")
                GameDetails.startActivity(context, game)
            }
        } else {
            null
        }
    }

    companion object
}
