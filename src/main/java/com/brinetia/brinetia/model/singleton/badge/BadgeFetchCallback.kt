/*
 * Handles the server response of a badge fetch and updates BadgeManager2's shared state. On
 * failure it clears the in-progress flag, reports the error and drops the queued callbacks without
 * calling them. On success it saves the buy-back data, then appends each parsed daily play badge
 * to the cache and stores its streak. It then records the fetch time and hands the cache to every
 * queued callback before clearing the queue.
 */
package com.brinetia.brinetia.model.singleton.badge

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import unnamed.JsonUtils

class BadgeFetchCallback(
    private val context: Context,
    private val user: User,
    private val scope: CoroutineScope,
    private val errorCallback: ((String, String, Int) -> Unit)?
) : BrinetiaHttpResponseHandler() {

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        super.onFailure(errorDomain, errorMessage, errCode)
        BadgeManager2.fetchInProgress = false
        errorCallback?.invoke(errorDomain, errorMessage, errCode)
        // Waiting callbacks are discarded here and never invoked.
        BadgeManager2.pendingCallbacks.clear()
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        BadgeManager2.fetchInProgress = false

        val userBadges = JsonUtils.getArray("userBadges", response.data)
        val dailyPlayParams = JsonUtils.getObject("dailyPlayParams", response.data)

        val buyBackData = BadgeManager2.parseBuyBackData(response.data)
        BadgeManager2.saveBuyBackData(context, user, buyBackData)

        val size = userBadges.length()
        for (i in 0 until size) {
            // A missing element becomes an empty object; if parsing returns null, that entry is
            // skipped.
            val badgeJson = JsonUtils.getObjectAt(userBadges, i) ?: JSONObject()
            BadgeManager2.parseDailyPlayBadge(badgeJson, dailyPlayParams ?: JSONObject())
                ?.also { badge ->
                    BadgeManager2.cachedBadges.add(badge)
                    // Every badge writes the same per-user key in separate coroutines, so with
                    // several badges the stored streak is whichever write finishes last.
                    scope.launch {
                        val streakKey = BadgeManager2.streakKey(user)
                        DataStorePrefs.setIntSuspend(context, streakKey, badge.currentStreak)
                    }
                }
        }
        BadgeManager2.lastFetchTime = System.currentTimeMillis()

        // NOW call all pending callbacks after parsing is complete
        for (callback in BadgeManager2.pendingCallbacks) {
            callback?.invoke(BadgeManager2.cachedBadges)
        }
        BadgeManager2.pendingCallbacks.clear()
    }
}
