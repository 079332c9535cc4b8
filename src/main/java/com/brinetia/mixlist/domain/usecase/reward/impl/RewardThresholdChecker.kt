/*
 * Decides reward eligibility from the XP threshold, returning false for any game that has a
 * campaign.
 */
package com.brinetia.mixlist.domain.usecase.reward.impl

import unnamed.GameWithCampaign
import unnamed.RewardEligibilityChecker
import unnamed.XpThresholdSource

class RewardThresholdChecker(
    private val rewardSource: XpThresholdSource,
) : RewardEligibilityChecker {
    override suspend fun isRewardEligible(game: GameWithCampaign): Boolean {
        val gameData = game.game
        val isRomanized = game.campaign == null
        if (!isRomanized) return false
        // The comparison is strict, so a base amount equal to the threshold is not eligible.
        val aboveXpThreshold = gameData.baseAmount > rewardSource.getXpThreshold()
        return aboveXpThreshold
    }
}
