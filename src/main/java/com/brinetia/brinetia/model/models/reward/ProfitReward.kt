/*
 * Builds a Reward whose regular and profit behaviour both come from the same JSON object, with
 * custom-reward queries routed to a no-op implementation.
 */
package com.brinetia.brinetia.model.models.reward

import com.brinetia.brinetia.model.implementation.reward.defaultVersions.CustomRewardNoOpImpl
import com.brinetia.brinetia.model.implementation.reward.profit.ProfitRegularRewardImpl
import com.brinetia.brinetia.model.implementation.reward.profit.ProfitRewardImpl
import org.json.JSONObject

class ProfitReward(rewardJson: JSONObject): Reward(
    ProfitRegularRewardImpl(rewardJson),
    CustomRewardNoOpImpl,
    ProfitRewardImpl(rewardJson)
)
