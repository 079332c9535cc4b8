/*
 * Builds a Reward from JSON that answers regular and custom reward queries from the parsed object,
 * while profit queries go to a no-op implementation.
 */
package com.brinetia.brinetia.model.models.reward

import com.brinetia.brinetia.model.implementation.reward.custom.CustomRegularRewardImpl
import com.brinetia.brinetia.model.implementation.reward.custom.CustomRewardImpl
import com.brinetia.brinetia.model.implementation.reward.defaultVersions.ProfitRewardNoOpImpl
import org.json.JSONObject

class CustomReward(
    rewardJson: JSONObject,
): Reward(
    CustomRegularRewardImpl(rewardJson),
    CustomRewardImpl(rewardJson),
    ProfitRewardNoOpImpl
)
