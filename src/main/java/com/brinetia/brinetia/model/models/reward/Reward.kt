/*
 * Combines three capability implementations into one object through Kotlin interface delegation,
 * so each interface's members forward to the matching constructor argument.
 */
package com.brinetia.brinetia.model.models.reward

import com.brinetia.brinetia.model.interfaces.reward.WithCustomReward
import com.brinetia.brinetia.model.interfaces.reward.WithProfitReward
import com.brinetia.brinetia.model.interfaces.reward.WithRegularReward

/**
 * Subclasses decide which slots get real or no-op behaviour, and callers handle one uniform type.
 */
open class Reward(
    private val regularRewardImpl: WithRegularReward,
    private val customRewardImpl: WithCustomReward,
    private val profitRewardImpl: WithProfitReward
): WithRegularReward by regularRewardImpl, WithCustomReward by customRewardImpl, WithProfitReward by profitRewardImpl {

    companion object {
        const val REWARD_TYPE_PAYPAL = "paypal"
    }
}
