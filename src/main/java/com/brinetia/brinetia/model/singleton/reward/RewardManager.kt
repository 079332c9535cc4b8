package com.brinetia.brinetia.model.singleton.reward

import android.content.Context
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.api.model.BrinetiaCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.brinetia.common.api.model.ResultWrapper
import androidx.annotation.Keep
import com.brinetia.brinetia.api.repository.reward.RewardRepository
import unnamed.TimeUtils
import com.brinetia.brinetia.model.models.purchase.Purchase
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.brinetia.model.models.reward.Reward

@Keep
class RewardManager {

    companion object {
        /**
         * Five minutes expressed in milliseconds, 300000.
         */
        val CACHE_DURATION = TimeUtils.minutesToMillis(5)
        val rewards = ArrayList<Any>()
        var needsRefresh = true
        // The reward whose order waits on phone verification; the phone view models order it once the code is valid.
        var orderedReward: Reward? = null
        var lastFetchTime = 0L

        // Clears the current list of rewards; the next fetch starts fresh.
        fun clearRewards() {
            rewards.clear()
            needsRefresh = true
            lastFetchTime = 0L
        }

        /** Skus of the profit rewards bought since the app started; earlier ones carry the server's flag. */
        private val purchasedProfitRewards = HashSet<String>()

        fun isProfitRewardPurchased(id: String): Boolean = id in purchasedProfitRewards ||
            allRewards().any { it is ProfitReward && it.getId() == id && it.isProfitRewardPurchased }

        fun setProfitRewardPurchased(reward: Reward) {
            reward.isProfitRewardPurchased = true
            purchasedProfitRewards.add(reward.getId())
        }

        /** The profit reward a purchase was made for, matched by sku. */
        fun getProfitReward(purchase: Purchase): Reward? =
            allRewards().firstOrNull { it is ProfitReward && it.sku == purchase.sku }

        /** The rewards list holds rewards or rows of rewards. */
        private fun allRewards(): List<Reward> = rewards.flatMap { it as? List<*> ?: listOf(it) }.filterIsInstance<Reward>()

        /** The shop shows the stored rewards while a fetch of the last five minutes holds. */
        fun isReady(): Boolean = !needsRefresh && System.currentTimeMillis() - lastFetchTime < CACHE_DURATION

        /** The stored rewards as the shop's rows, one a brand. */
        fun getPurchases(): ArrayList<List<Reward>> = ArrayList(allRewards().groupBy { it.brand }.values)

        /** Fetches the shop's rewards and hands the callback its rows. */
        fun loadPurchases(context: Context, callback: BrinetiaCallback) {
            MainScope().launch {
                RewardManager().fetchRewards()
                callback.onSuccess(getPurchases())
            }
        }
    }

    init {
        App.notificationRegistry?.injectRewardSingleton(this)
    }

    lateinit var repository: RewardRepository

    /**
     * The shared list is cleared before the request, so a failed call leaves it empty and
     * marked for refresh.
     */
    suspend fun fetchRewards(): List<Any> {
        rewards.clear()
        needsRefresh = true

        val response = repository.getApi().fetchRewards()
        if (response is ResultWrapper.Success) {
            rewards.addAll(response.data)
            needsRefresh = false
            lastFetchTime = System.currentTimeMillis()
        }
        // Returns the shared companion list itself, so later fetches change what callers hold.
        return rewards
    }
}
