/*
 * Works out a game's reward amount and the XP still needed to reach the threshold. The campaign
 * rate is applied to the base amount unless the game has no campaign or the caller excludes it.
 * The result is then floored by the rounding policy, and the fraction policy compares the floored
 * value with the unrounded one to decide whether a remainder exists. The floored value and that
 * flag then feed the remainder calculation.
 */
package com.brinetia.mixlist.domain.usecase.reward.impl

import com.brinetia.mixlist.domain.usecase.reward.RewardRemainder
import unnamed.CampaignRateCalculator
import unnamed.FractionPolicy
import unnamed.GameWithCampaign
import unnamed.RewardAmount
import unnamed.RewardAmountCalculator
import unnamed.RoundingPolicy

class RewardCalculator(
    private val rateCalculator: CampaignRateCalculator,
    private val roundingPolicy: RoundingPolicy,
    private val fractionPolicy: FractionPolicy,
    private val remainderCalculator: RewardRemainder,
) : RewardAmountCalculator {
    override suspend fun calculateReward(game: GameWithCampaign, excludeCampaign: Boolean): RewardAmount {
        val gameData = game.game
        val campaign = game.campaign
        val baseAmount = if (campaign == null || excludeCampaign) {
            gameData.baseAmount
        } else {
            rateCalculator.campaignRates.applyRate(campaign, gameData.baseAmount)
        }
        val floor = roundingPolicy.floor(baseAmount)
        // The remainder flag is true when flooring changed the amount, which makes the XP
        // remaining one point lower.
        val hasRemainder = !fractionPolicy.isWholeAmount(baseAmount, floor)
        val remaining = remainderCalculator.calculateRemainder(floor, hasRemainder)
        return RewardAmount(
            baseAmount = floor,
            hasRemainder = hasRemainder,
            xpRemaining = remaining,
        )
    }
}
