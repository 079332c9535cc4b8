package com.brinetia.brinetia.reward

import android.content.Context

import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.utils.ErrorResponses

import org.json.JSONObject

/**
 * Holds every parsed reward across all providers, with each provider's block sorted by list price.
 * It is shared process-wide and replaced on every successful fetch.
 */
object RewardManager {
    private val rewardList = mutableListOf<Reward>()
    var originalFetch = false

    // Parse Json object with rewards
    private fun parseRewards(data: JSONObject?): ArrayList<List<Reward>>? {
        // A null payload yields null, which the fetch callback reports as a parse error. A payload
        // with no keys yields an empty grouped list, not null.
        data?.keys()?.let { providers ->
            // Iterate through all the providers
            providers.forEach { providerIndex ->
                val currentRewardArray = JSONParser.parseJSONArray(data, providerIndex)
                // A provider with an empty or unparseable array adds nothing and is skipped.
                if (currentRewardArray.length() == 0) return@forEach

                // Create temporary reward list for selected provider
                val newRewardList = mutableListOf<Reward>()

                // Iterate through specified provider
                for(rewardIndex in 0 until currentRewardArray.length()) {
                    // Entries that fail to parse as objects are dropped silently, so a provider's
                    // list can be shorter than its array.
                    JSONParser.parseJSONObject(currentRewardArray, rewardIndex)?.apply {
                        newRewardList.add(
                            if (JSONParser.parseJSONBoolean(this, "is_custom")) CustomReward(this)
                            else Reward(this)
                        )
                    }
                }

                // Sort prices from lowest to highest
                if (newRewardList.size > 1)
                    newRewardList.sortBy { it.listPrice }

                // Add parsed list to original list
                rewardList.addAll(newRewardList)
            }
            // Grouping happens over the whole accumulated list, so rewards of one brand from
            // different providers end up in one group.
            return getRewardsByBrand()
        }

        return null
    }

    // Clear current list of rewards
    fun clearRewards() {
        rewardList.clear()
        originalFetch = false
    }

    // Fetch credit rewards from the server
    fun fetchRewards(context: Context, brinetiaCallback: BrinetiaCallback?) {
        // Original fetch of this session
        originalFetch = true

        // Fetch rewards
        CommunicationManager.getInstance().getRewards(context,
            object: BrinetiaHttpResponseHandler() {
                override fun onFailure(
                    errDomain: String,
                    errMessage: String,
                    errCode: Int
                ) {
                    brinetiaCallback?.onFailure(errDomain, errMessage, errCode)
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    // Clear before parsing, because parseRewards only appends; without this a
                    // refetch would duplicate every reward.
                    rewardList.clear()
                    val rewards = parseRewards(response.getData())

                    // A missing callback makes this branch fall through to the else, where the
                    // safe call does nothing.
                    if (rewards != null && brinetiaCallback != null)
                        brinetiaCallback.onSuccess(rewards)
                    else
                        brinetiaCallback?.onFailure(ErrorResponses.PARSE_REWARDS_ERROR)
                }
            })
    }

    // Manually add credit rewards to the original array (test only)
    fun fetchRewardsTest(response: BrinetiaServerResponse): ArrayList<List<Reward>>? {
        // Same clearing as the network path, so repeated calls don't accumulate.
        rewardList.clear()
        return parseRewards(response.getData())
    }

    // Returns the current list of rewards
    fun getRewards(): List<Reward> = rewardList.toList()

    // Returns the current list of rewards by brand
    fun getRewardsByBrand(): ArrayList<List<Reward>> {
        // groupBy keeps first-seen brand order and the order of items within each brand.
        val rewardsByBrand = rewardList.groupBy { it.brand }

        // For example, groups [A, Avatar, B] with no custom reward become [Avatar, A, B]; with
        // one, they become [A, B, Avatar].
        val hasCustoms = rewardsByBrand
            .values
            .any { group ->
                group.any { item -> item is CustomReward }
            }

        val brandList = rewardsByBrand.values.toMutableList()

        // Avatar group goes last when custom rewards exist, first otherwise
        rewardsByBrand["Avatar"]?.let {
            brandList.remove(it)
            if (hasCustoms) brandList.add(it)
            else brandList.add(0, it)
        }

        return ArrayList(brandList)
    }

    fun isEmpty(): Boolean {
        return rewardList.isEmpty()
    }
}
