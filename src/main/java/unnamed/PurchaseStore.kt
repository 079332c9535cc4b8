package unnamed

import android.content.Context
import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.reward.CustomReward
import com.brinetia.brinetia.model.models.reward.RegularReward
import com.brinetia.brinetia.model.models.reward.Reward

/**
 * The rewards tab's store: the shop's rewards from the "rewards" route (one array per provider,
 * each sorted by list price), handed out grouped by brand, one list per row.
 */
object PurchaseStore {
    private val rewards = mutableListOf<Reward>()
    private var loaded = false

    fun isReady(): Boolean = loaded

    /** Avatar rows go last when custom rewards exist, first otherwise. */
    fun getPurchases(): ArrayList<List<Reward>> {
        val byBrand = rewards.groupBy { it.brand }
        val rows = byBrand.values.toMutableList()
        byBrand["Avatar"]?.let {
            rows.remove(it)
            if (rewards.any { reward -> reward is CustomReward }) rows.add(it) else rows.add(0, it)
        }
        return ArrayList(rows)
    }

    fun loadPurchases(context: Context, callback: BrinetiaCallback) {
        loaded = true
        RewardApi(context).getRewards(object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                rewards.clear()
                val data = response.data
                for (provider in data.keys()) {
                    val items = data.optJSONArray(provider) ?: continue
                    rewards.addAll((0 until items.length()).mapNotNull { items.optJSONObject(it) }
                        .map { if (it.optBoolean("is_custom")) CustomReward(it) else RegularReward(it) }
                        .sortedBy { it.listPrice })
                }
                callback.onSuccess(getPurchases())
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                callback.onFailure(errorDomain, errorMessage, errCode)
            }
        })
    }
}
