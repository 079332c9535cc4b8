/*
 * Builds a Reward that reads only regular-reward data from JSON, while custom and profit queries
 * go to shared no-op objects.
 */
package com.brinetia.brinetia.model.models.reward

import com.brinetia.brinetia.model.implementation.reward.defaultVersions.CustomRewardNoOpImpl
import com.brinetia.brinetia.model.implementation.reward.defaultVersions.ProfitRewardNoOpImpl
import com.brinetia.brinetia.model.implementation.reward.regular.RegularRewardImpl
import org.json.JSONObject

class RegularReward(rewardJson: JSONObject): Reward(
    RegularRewardImpl(rewardJson),
    CustomRewardNoOpImpl,
    ProfitRewardNoOpImpl
)
