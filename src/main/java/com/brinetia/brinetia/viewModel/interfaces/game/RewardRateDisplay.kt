/*
 * Chooses one of four render hooks for a game's reward display. A valid campaign with the
 * reward_rate feature enabled renders boost and rate, a valid campaign alone renders boost, the
 * feature alone renders the rate, and neither renders the unit multiplier. A null campaign and an
 * invalid one are treated the same. Implementers supply the four render methods, and companion
 * helpers read display strings from the reward_rate feature parameters.
 */
package com.brinetia.brinetia.viewModel.interfaces.game

import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager

interface RewardRateDisplay {

    fun showRewardRate(game: Game)  {
        val campaign = GlobalCampaignManager.getValidCampaign(game)
        val isRewardRatesEnabled = FeatureManager.checkEnabled("reward_rate")

        if (campaign != null && campaign.isValid() && isRewardRatesEnabled) {
            renderBoostAndRewardRate(game, campaign)
        } else if (campaign != null && campaign.isValid()) {
            renderBoost(game, campaign)
        } else if (isRewardRatesEnabled) {
            renderRewardRate(game)
        } else {
            renderUnitMultiplier(game)
        }
    }

    fun renderBoostAndRewardRate(game: Game, campaign: Campaign)

    fun renderBoost(game: Game, campaign: Campaign)

    fun renderRewardRate(game: Game)

    fun renderUnitMultiplier(game: Game)

    companion object {

        // The multiplier is clamped before building the key. For example, 6.0 becomes 4.5 and
        // gives "reward_rate_4.5", while 0.2 gives "reward_rate_0.5".
        fun getUmRewardRate(game: Game): String {
            return game.unitMultiplier
                .coerceIn(0.5, 4.5)
                .let { "reward_rate_" + it }
                .let { FeatureManager.getStringParam("reward_rate", it) }
        }

        fun getRewardRateTerm(): String {
            return FeatureManager.getStringParam("reward_rate", "reward_rate_term")
        }

        fun getBoostedRewardRate(): String {
            return FeatureManager.getStringParam("reward_rate", "reward_rate_boost")
        }
    }

}
