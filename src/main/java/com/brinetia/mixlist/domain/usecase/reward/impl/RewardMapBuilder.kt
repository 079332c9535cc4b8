/*
 * Builds a map from game id to reward info, computing for each game the reward with and without
 * its campaign, two reward texts, eligibility and the current XP threshold. Because associate
 * keeps the last pair for a key, a repeated game id ends up with the info of its final occurrence.
 */
package com.brinetia.mixlist.domain.usecase.reward.impl

import unnamed.GameRewardInfo
import unnamed.GameWithCampaign
import unnamed.RewardAmountCalculator
import unnamed.RewardEligibilityChecker
import unnamed.RewardMapProvider
import unnamed.RewardTextProvider
import unnamed.XpThresholdSource

class RewardMapBuilder(
    private val thresholdChecker: RewardEligibilityChecker,
    private val rewardSource: XpThresholdSource,
    private val rewardProvider: RewardTextProvider,
    private val amountCalculator: RewardAmountCalculator,
) : RewardMapProvider {

    override suspend fun buildRewardMap(games: List<GameWithCampaign>): Map<String, GameRewardInfo> {
        return games.associate { game ->
            val campaignReward = amountCalculator.calculateReward(game, false)
            // Passing true excludes the campaign, so this is the plain base reward beside the
            // campaign reward above.
            val baseReward = amountCalculator.calculateReward(game, true)
            val non = rewardProvider.getRewardText(game, false)
            val pro = rewardProvider.getRewardText(game, true)
            val isRewardable = thresholdChecker.isRewardEligible(game)
            // The threshold is read again for every game instead of once for the whole list.
            val xpThreshold = rewardSource.getXpThreshold().toInt()
            game.game.gameId to GameRewardInfo(non, pro, baseReward, campaignReward, isRewardable, xpThreshold)
        }

    }
}
