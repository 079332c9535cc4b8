/*
 * Keeps the user's loyalty status cached in a process-wide singleton and refetches it when the
 * cache is empty or was last refreshed before today's local midnight. Callers register success and
 * failure callbacks. Requests that arrive while a fetch is running are queued and served by that
 * single request. A successful fetch stores the status, schedules the expiry notification, records
 * the time and notifies every queued success callback. A failed fetch notifies the failure
 * callbacks and drops both queues.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import java.util.Calendar

/**
 * Loyalty Status Manager
 *
 * Handles fetching and storing users Loyalty Status
 */

object LoyaltyStatusManager {
    /**
     * Entries are added in success/failure pairs and both lists are cleared together. Null entries
     * are allowed and skipped by the safe calls.
     */
    val callbacks: MutableList<((LoyaltyStatus?) -> Unit)?> = mutableListOf()
    private val failureCallbacks: MutableList<((String, String, Int) -> Unit)?> = mutableListOf()

    var loyaltyStatus: LoyaltyStatus? = null
        private set
    private var lastUpdated: Long = 0
    var currentlyUpdating: Boolean = false
    private var loyaltyBonusUnitsIsDirty: Boolean = false

    /**
     * Suppose the last update was at 23:00 yesterday: that is before today's midnight, so this
     * returns true. An update at 00:05 today returns false until the next midnight, unless the
     * status has been nulled.
     */
    private fun needsUpdating(): Boolean {
        val now = Calendar.getInstance()

        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)

        val todaymillis = now.timeInMillis

        return lastUpdated < todaymillis || loyaltyStatus == null
    }

    /**
     * Only the status is cleared, but that alone makes needsUpdating return true, so the next
     * request refetches.
     */
    @Synchronized
    fun clearLoyaltyStatusOnLogout() {
        loyaltyStatus = null
    }

    fun getLoyaltyStatus(
        context: Context,
        onFetchSuccess: ((LoyaltyStatus?) -> Unit)?,
        onFetchFailure: ((errorDomain: String, errorMessage: String, errCode: Int) -> Unit)? = null
    ) {
        // With a fresh cache, the success callback runs synchronously and the failure callback is
        // never used.
        if (!needsUpdating()) {
            onFetchSuccess?.invoke(loyaltyStatus)
            return
        }

        callbacks.add(onFetchSuccess)
        failureCallbacks.add(onFetchFailure)

        // A fetch is already running, and the callbacks just added will be served when it
        // completes.
        if (currentlyUpdating)
            return

        currentlyUpdating = true
        loyaltyStatus = null

        CommunicationManager.getInstance().fetchLoyaltyStatus(context, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                currentlyUpdating = false
                // The failure callbacks are copied and both lists cleared before invoking them, so
                // a callback that requests again starts with empty queues.
                val failures = failureCallbacks.toList()
                failureCallbacks.clear()
                callbacks.clear()
                failures.forEach { callback -> callback?.invoke(errorDomain, errorMessage, errCode) }
            }

            override fun onSuccess(response: BrinetiaServerResponse?) {
                super.onSuccess(response)
                currentlyUpdating = false
                val status = LoyaltyStatus(response?.data)
                loyaltyStatus = status

                LoyaltyNotificationManager.setLoyaltyStatusExpireNotification(
                    context,
                    status
                )

                // Recording the time keeps needsUpdating false until the next local midnight.
                lastUpdated = System.currentTimeMillis()

                callbacks.forEach { callback -> callback?.invoke(loyaltyStatus) }

                callbacks.clear()
                failureCallbacks.clear()
            }

        })
    }

    /**
     * Reading this clears the flag, so one dirty mark yields true only once. It also returns true
     * whenever a refresh is due.
     */
    fun isLoyaltyStatusBonusUnitsDirty(): Boolean {
        if (needsUpdating() || loyaltyBonusUnitsIsDirty) {
            loyaltyBonusUnitsIsDirty = false
            return true
        }

        return false
    }

    fun setLoyaltyStatusToDirty() {
        loyaltyBonusUnitsIsDirty = true
        loyaltyStatus = null
    }
}
