package unnamed

import com.brinetia.brinetia.model.interfaces.reward.WithCustomReward as CustomReward
import com.brinetia.brinetia.model.interfaces.reward.WithProfitReward as ProfitReward
import com.brinetia.brinetia.model.interfaces.reward.WithRegularReward as RewardInfo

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
