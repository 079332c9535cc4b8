/*
 * Forwards reward orders to the injected RewardApi, which getApi also exposes directly to callers.
 */
package com.brinetia.brinetia.api.repository.reward

import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.model.models.reward.Reward

class RewardRepository(private val api: RewardApi) {

    fun getApi() = api

    suspend fun orderReward(reward: Reward) =
        getApi().orderReward(reward)
}
