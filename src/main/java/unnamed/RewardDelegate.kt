package unnamed

import com.brinetia.brinetia.model.interfaces.reward.WithCustomReward
import com.brinetia.brinetia.model.interfaces.reward.WithProfitReward
import com.brinetia.brinetia.model.interfaces.reward.WithRegularReward

/**
 * Open class that implements the regular, custom and profit reward interfaces. It forwards each
 * interface's members to the matching constructor argument, and its companion holds a string
 * constant naming one reward type.
 */
open class RewardDelegate(
    rewardImpl: WithRegularReward,
    customRewardImpl: WithCustomReward,
    profitRewardImpl: WithProfitReward
) : WithRegularReward by rewardImpl, WithCustomReward by customRewardImpl, WithProfitReward by profitRewardImpl {
    companion object {
        const val REWARD_TYPE_PAYPAL: String = "paypal"
    }
}
