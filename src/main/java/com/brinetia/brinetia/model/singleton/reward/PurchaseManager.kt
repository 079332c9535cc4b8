package com.brinetia.brinetia.model.singleton.reward

import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.brinetia.api.repository.reward.PurchaseRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.purchase.Purchase
import javax.inject.Inject

class PurchaseManager {

    companion object {
        /**
         * Held in the companion, so every PurchaseManager instance reads and fills this one shared
         * list.
         */
        internal val purchases = ArrayList<Purchase>()

        /**
         * Set to true to force a refresh of the purchases list when it is used the next time.
         */
        var dirty = true
        private var lastFetchTime = 0L
        /**
         * Five minutes in milliseconds. shouldFetch compares lastFetchTime plus this value with
         * the current time.
         */
        val FETCH_COOLDOWN = 5.minutesInMillis()
    }

    @Inject
    lateinit var repository: PurchaseRepository

    init {
        App.getAppComponent()?.inject(this)
    }

    fun clearPurchases() {
        purchases.clear()
    }

    suspend fun fetchPurchases(): List<Purchase> {
        // The list is cleared and dirty is reset before the request, so a failed request leaves an
        // empty list and shouldFetch stays true on the next check.
        purchases.clear()
        dirty = false
        lastFetchTime = System.currentTimeMillis()
        val result = repository.getPurchases()
        // Only a Success result is added. Any other result returns the empty list.
        if (result is ResultWrapper.Success) purchases.addAll(result.data)
        return purchases
    }

    /**
     * Check whether we should refresh the purchases list. We use the dirty flag, whether the
     * purchases list is empty and whether it's been more than [FETCH_COOLDOWN] since the purchases
     * list was last fetched.
     *
     * @return true if we should fetch the purchases list, false if we should not.
     */
    fun shouldFetch() =
        purchases.size == 0 ||
                dirty ||
                (lastFetchTime + FETCH_COOLDOWN < System.currentTimeMillis())
}
