/*
 * Computes how much XP is still needed to reach the threshold, counting a leftover fraction as one
 * extra point and never going below zero; for example, threshold 100, base 40 with a remainder
 * gives 59, and base 120 gives 0.
 */
package com.brinetia.mixlist.domain.usecase.reward

import unnamed.XpThresholdSource

class RewardRemainder(private val rewardSource: XpThresholdSource) {

    suspend fun calculateRemainder(baseAmount: Int, hasRemainder: Boolean): Int {
        val remainder = if (hasRemainder) 1 else 0
        return (rewardSource.getXpThreshold().toInt() - baseAmount - remainder).coerceAtLeast(0)
    }
}
