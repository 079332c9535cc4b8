package unnamed

import com.brinetia.brinetia.model.models.reward.CustomReward
import com.brinetia.brinetia.model.models.reward.ProfitReward

/**
 * Each interface is forwarded to its constructor argument; overrides in subclasses take
 * precedence.
 */
open class RewardDelegate(
    rewardImpl: RewardInfo,
    customRewardImpl: CustomReward,
    profitRewardImpl: ProfitReward
) : RewardInfo by rewardImpl, CustomReward by customRewardImpl, ProfitReward by profitRewardImpl {
    companion object {
        const val REWARD_TYPE_PAYPAL: String = "paypal"
    }
}
