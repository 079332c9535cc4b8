package com.brinetia.brinetia.model.singleton.badge

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler as ApiCallback
import com.brinetia.brinetia.model.models.user.User as AppUser
import com.brinetia.brinetia.api.model.BrinetiaServerResponse as JsonResponse
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2 as UserBadgeManager
import unnamed.JsonUtils

class BadgeFetchCallback(
    private val context: Context,
    private val user: AppUser,
    private val scope: CoroutineScope,
    private val errorCallback: ((String, String, Int) -> Unit)?
) : ApiCallback() {

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        super.onFailure(errorDomain, errorMessage, errCode)
        // Cleared first so a callback that starts a new fetch is not blocked.
        UserBadgeManager.fetchInProgress = false
        errorCallback?.invoke(errorDomain, errorMessage, errCode)
        // Waiting callbacks are dropped without being called, so callers only learn of the failure
        // through errorCallback.
        UserBadgeManager.pendingCallbacks.clear()
    }

    override fun onSuccess(response: JsonResponse) {
        UserBadgeManager.fetchInProgress = false

        val userBadges = JsonUtils.getArray("userBadges", response.data)
        val dailyPlayParams = JsonUtils.getObject("dailyPlayParams", response.data)

        val buyBackData = UserBadgeManager.parseBuyBackData(response.data)
        UserBadgeManager.saveBuyBackData(context, user, buyBackData)

        val size = userBadges.length()
        for (i in 0 until size) {
            // A null entry becomes an empty object and is left to parseDailyPlayBadge.
            val badgeJson = JsonUtils.getObjectAt(userBadges, i) ?: JSONObject()
            UserBadgeManager.parseDailyPlayBadge(badgeJson, dailyPlayParams ?: JSONObject())
                ?.also { badge ->
                    UserBadgeManager.cachedBadges.add(badge)
                    scope.launch {
                        val streakKey = UserBadgeManager.streakKey(user)
                        // Stored asynchronously; it may finish after the callbacks below have run.
                        DataStorePrefs.setIntSuspend(context, streakKey, badge.currentStreak)
                    }
                }
        }
        UserBadgeManager.lastFetchTime = System.currentTimeMillis()

        // NOW call all pending callbacks after parsing is complete
        for (callback in UserBadgeManager.pendingCallbacks) {
            callback?.invoke(UserBadgeManager.cachedBadges)
        }
        // Cleared after the loop; a callback added during the loop would be dropped without being
        // called.
        UserBadgeManager.pendingCallbacks.clear()
    }
}
