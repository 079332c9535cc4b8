package com.brinetia.brinetia.model.singleton.reward

import com.brinetia.brinetia.app.App
import com.brinetia.common.api.model.ResultWrapper as ApiResult
import androidx.annotation.Keep
import unnamed.RewardRepository
import unnamed.TimeUtils

@Keep
class RewardManager {

    companion object {
        /**
         * Five minutes expressed in milliseconds, 300000.
         */
        val CACHE_DURATION = TimeUtils.minutesToMillis(5)
        val rewards = ArrayList<Any>()
        var needsRefresh = true
        var lastFetchTime = 0L

        // Clears the current list of rewards; the next fetch starts fresh.
        fun clearRewards() {
            rewards.clear()
            needsRefresh = true
            lastFetchTime = 0L
        }
    }

    init {
        App.appComponent?.inject(this)
    }

    lateinit var repository: RewardRepository

    /**
     * The shared list is cleared before the request, so a failed call leaves it empty and still
     * resets the refresh flag and fetch time.
     */
    suspend fun fetchRewards(): List<Any> {
        rewards.clear()
        needsRefresh = false
        lastFetchTime = System.currentTimeMillis()

        val response = repository.service.fetchRewards()
        if (response is ApiResult.Success) {
            rewards.addAll(response.data)
        }
        // Returns the shared companion list itself, so later fetches change what callers hold.
        return rewards
    }
}
