/*
 * Looks up a cached reward rate keyed by the game's base amount clamped into the configured range;
 * for example, with range 10 to 50 a base of 80 reads "reward_rate_50", and a missing entry gives
 * null.
 */
package com.brinetia.mixlist.domain.usecase.reward.impl

import unnamed.GameWithCampaign
import unnamed.RewardRangeSource
import unnamed.RewardRateLoader
import unnamed.RewardRateStore

class RewardRateProvider(
    private val rateSource: RewardRangeSource,
    private val cache: RewardRateStore,
) : RewardRateLoader {
    override suspend fun loadRate(game: GameWithCampaign): Double? {
        val ranges = rateSource.getRange()
        val rewardVersion = game.game.baseAmount.coerceIn(ranges.min, ranges.max)
        return cache.getRate("reward_rate_$rewardVersion")
    }
}
