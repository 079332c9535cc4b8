package com.brinetia.brinetia.view.activity.dailyPlay

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.common.util.json.JSONParser

/**
 * Answer to the daily play buy-back request. Success stores the new credits and the restored
 * badge and closes the dialog; failure shows the error and leaves the dialog open. Both log the
 * previous streak and the cost.
 */
class BuyBackCallback(
    private val prevStreak: Int,
    private val buybackCost: Int,
    private val context: Context,
    private val activity: DailyPlayBuyBackActivity
) : BrinetiaHttpResponseHandler() {

    private fun event(name: String) = Analytics.logEvent(name, Bundle().apply {
        putInt("PREV_STREAK", prevStreak)
        putInt("BUYBACK_COST", buybackCost)
    }, context)

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        event("DAILY_PLAY_BUYBACK_FAIL")
        ErrorDialog.Factory.createDefault(activity, errorDomain, errorMessage, errCode)
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        event("DAILY_PLAY_BUYBACK_SUCCESS")
        val jsonBadge = JSONParser.parseJSONObject(response.data, "dailyPlayBadge")
        val jsonParams = JSONParser.parseJSONObject(response.data, "dailyPlayParams")
        val user = User(JSONParser.parseJSONObject(response.data, "updatedUser") ?: org.json.JSONObject())
        ScreenUtils.updateUnitsView(activity, user)
        // Only the credits are copied into the cached user.
        UserManager.getLocalUser()?.let {
            it.credits = user.credits
            UserManager.setLocalUser(it)
        }
        if (jsonBadge != null && jsonParams != null) {
            (UserBadgeManager.constructUserBadge(jsonBadge, jsonParams) as? DailyPlayBadge)?.let {
                UserBadgeManager.updateDailyPlayBadge(it)
                PrefUtils.saveString(UserBadgeManager.dailyPlayKey(user), "${it.currentStreak}")
            }
        }
        activity.finish()
    }
}
