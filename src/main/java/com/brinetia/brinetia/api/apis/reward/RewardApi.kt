/*
 * Sends the app's reward requests through the shared communication singletons, using the Context
 * given at construction. The reward list can be fetched two ways: as a raw callback response, or
 * as a suspending call that parses it into Reward objects. Ordering builds one parameter set and
 * picks the order endpoint from the reward's runtime type and flags.
 */
package com.brinetia.brinetia.api.apis.reward

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper
import com.brinetia.brinetia.model.models.reward.CustomReward
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.reward.RegularReward
import com.brinetia.common.api.model.runIo
import com.brinetia.brinetia.model.models.user.User
import org.json.JSONObject

class RewardApi(private val context: Context) {

    /**
     * Sends an empty parameter set and leaves all parsing of the reward list to the callback.
     */
    fun getRewards(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        CommunicationManager.brinetiaGet("rewards", context, params, callback)
    }

    /**
     * The same reward list as getRewards: one array per provider, each sorted by list price.
     */
    suspend fun fetchRewards(): ResultWrapper<List<Reward>> =
        CoroutineCommunicationWrapper.suspendGet("rewards", context).runIo { data ->
            data.keys().asSequence().flatMap { provider ->
                val items = data.optJSONArray(provider) ?: return@flatMap emptySequence<Reward>()
                (0 until items.length()).mapNotNull { items.optJSONObject(it) }
                    .map { if (it.optBoolean("is_custom")) CustomReward(it) else RegularReward(it) }
                    .sortedBy { it.listPrice }.asSequence()
            }.toList()
        }

    /**
     * Branch order decides the endpoint. A CustomReward goes to order/gems or order/custom even if
     * it is also an avatar, and ProfitReward is tested before isAvatar. For example, a
     * CustomReward with usesGems true posts to order/gems, and a non-custom reward with isAvatar
     * true posts to order/avatar. Brand and sku use add while bid uses put, and every branch sends
     * all three.
     */
    suspend fun orderReward(reward: Reward): ResultWrapper<JSONObject?> {
        val params = BrinetiaParams()
        params.add("brand", reward.brand)
        params.add("sku", reward.sku)
        params.put("bid", User.bid)
        return if (reward is CustomReward) {
            if (reward.usesGems) {
                CoroutineCommunicationWrapper.suspendPost("order/gems", context, params)
            } else {
                CoroutineCommunicationWrapper.suspendPost("order/custom", context, params)
            }
        } else if (reward is ProfitReward) {
            CoroutineCommunicationWrapper.suspendPost("order/affiliate", context, params)
        } else if (reward.isAvatar) {
            // The av flag is added only on the avatar branch, so the other order endpoints never
            // receive it.
            params.put("av", 1)
            CoroutineCommunicationWrapper.suspendPost("order/avatar", context, params)
        } else {
            CoroutineCommunicationWrapper.suspendPost("order/card", context, params)
        }
    }

}
