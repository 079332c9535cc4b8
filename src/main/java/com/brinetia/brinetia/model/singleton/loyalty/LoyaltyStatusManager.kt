/*
 * Caches the loyalty status, reusing it until local midnight passes or it is marked dirty.
 * getLoyaltyStatus queues each caller's callbacks and starts one request when none is in flight.
 * On success it stores the status and fetch time, schedules an expiry notification and saves the
 * current level under a per-user preference key. getCurrentLoyaltyStatusLevel reads the cached
 * status, switching to its fallback level once the month of the last fetch has ended, and
 * otherwise uses the saved preference or "bronze".
 */
package com.brinetia.brinetia.model.singleton.loyalty

import android.content.Context
import com.brinetia.common.extension.isNull
import com.brinetia.brinetia.api.apis.loyalty.LoyaltyStatusApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.singleton.loyalty.LoyaltyNotificationManager
import com.brinetia.brinetia.util.storage.PrefUtils
import org.apache.commons.lang3.time.DateUtils
import java.util.Calendar
import java.util.Date

object LoyaltyStatusManager {

    /* -- Member Variables -- */

    var loyaltyStatus: LoyaltyStatus? = null
        private set
    /**
     * True while a request is in flight, so getLoyaltyStatus starts no second one.
     */
    var currentlyUpdating = false
    /**
     * Time of the last successful fetch; 0 before any, which makes isStale true.
     */
    private var lastUpdateMillis: Long = 0L


    /* -- Get Functions -- */

    fun getCurrentLoyaltyStatusLevel(localUser: User, fallback: Boolean = true): String {
        // With no cached status, the saved preference is used when fallback is true, and "bronze"
        // when fallback is false or no app context or saved value exists.
        val loyaltyStatus = loyaltyStatus ?: return if (fallback) {
            val key = loyaltyStatusLevelKey(localUser)
            AppManager.getAppContext()?.let {
                com.brinetia.common.util.storage.PrefUtils.getStringNullable(it, key)
            } ?: "bronze"
        } else {
            "bronze"
        }

        val ts = lastUpdateMillis

        // Rounds up to the start of the next month, e.g. a fetch on 15 March gives 1 April 00:00.
        val endOfMonth = DateUtils.ceiling(Date(ts), Calendar.MONTH)

        return if (Date().compareTo(endOfMonth) >= 0) {
            loyaltyStatus.fallbackStatus
        } else {
            loyaltyStatus.currentStatus
        }
    }

    fun loyaltyStatusLevelKey(user: User): String {
        return "loyalty_status_level${user.uid}"
    }


    /* -- Functional Functions -- */

    private var statusDirty = false

    /**
     * Success callbacks waiting on the pending request; each gets the new status on success and is
     * dropped on failure.
     */
    val callbacks = mutableListOf<((LoyaltyStatus?) -> Unit)?>()

    private val failureCallbacks =
        mutableListOf<((errorDomain: String, errorMessage: String, statusCode: Int) -> Unit)?>()

    /**
     * Clearing the status also makes isStale true, so the next getLoyaltyStatus refetches.
     */
    fun setLoyaltyStatusToDirty() {
        statusDirty = true
        loyaltyStatus = null
    }

    /**
     * The dirty flag answers true once and is reset here, while staleness keeps answering true
     * until a fetch succeeds.
     */
    fun isLoyaltyStatusBonusUnitsDirty(): Boolean {
        if (!isStale() && !statusDirty) return false
        statusDirty = false
        return true
    }

    /**
     * @return True when the loyalty status was last fetched before the start of today, or when
     * there is no loyalty status.
     */
    private fun isStale(): Boolean {
        val startOfDayCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val startOfDayMillis = startOfDayCal.timeInMillis

        // E.g. a fetch at 23:59 yesterday is stale from 00:00 today.
        val isStale = lastUpdateMillis < startOfDayMillis

        return isStale || loyaltyStatus.isNull()
    }

    @Synchronized
    fun clearLoyaltyStatusOnLogout() {
        loyaltyStatus = null
    }


    /* -- API Calls -- */

    fun getLoyaltyStatus(
        context: Context,
        onFetchSuccess: ((LoyaltyStatus?) -> Unit)?,
        onFetchFailure: ((errorDomain: String, errorMessage: String, statusCode: Int) -> Unit)?
    ) {
        // With no local user, neither callback is ever called.
        val localUser = UserManager.localUser() ?: return

        // A fresh cached status is returned right away without queueing.
        if (!isStale()) {
            onFetchSuccess?.invoke(loyaltyStatus)
            return
        }

        // Callers are queued before the in-flight check, so callers that arrive during a fetch get
        // the same result on success. On failure, every queued onFetchFailure runs.
        callbacks.add(onFetchSuccess)
        failureCallbacks.add(onFetchFailure)

        if (currentlyUpdating) return else {
            currentlyUpdating = true
            // While the request is pending, getCurrentLoyaltyStatusLevel uses the saved
            // preference.
            loyaltyStatus = null
        }

        LoyaltyStatusApi(context)
            .fetchLoyaltyStatus(object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)

                    currentlyUpdating = false

                    val status = LoyaltyStatus(response.data)
                    loyaltyStatus = status

                    LoyaltyNotificationManager.setLoyaltyStatusExpireNotification(context, status)

                    // Set before the callbacks run, so a callback that calls getLoyaltyStatus gets
                    // the fresh status back at once.
                    lastUpdateMillis = System.currentTimeMillis()

                    callbacks.forEach { it?.invoke(loyaltyStatus) }

                    PrefUtils.saveString(loyaltyStatusLevelKey(localUser), status.currentStatus)

                    callbacks.clear()
                    failureCallbacks.clear()
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errCode)

                    currentlyUpdating = false

                    // Both queues are emptied before the failure callbacks run, so a callback that
                    // retries starts a new request with empty queues.
                    val failed = failureCallbacks.toList()
                    failureCallbacks.clear()
                    callbacks.clear()

                    failed.forEach { it?.invoke(errorDomain, errorMessage, errCode) }
                }
            })
    }

}
