/*
 * Acts as a view click callback that asks the backend to restore a badge's daily play. Each click
 * posts empty BrinetiaParams to badges/restoredailyplay and passes the reply to a BuyBackCallback
 * built from the badge, day, context and activity.
 */
package com.brinetia.brinetia.view.activity.dailyPlay

import android.content.Context
import android.view.View
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.app.AppState
import unnamed.ApiClient
import com.brinetia.brinetia.view.activity.dailyPlay.BuyBackCallback

class BuyBackClickListener(
    private val badgeId : Int,
    private val dayNumber : Int,
    private val activity : DailyPlayBuyBackActivity
)  : (View) -> Unit{

    override operator fun invoke(view: View) {
        // Without an app context the click does nothing and no request is sent.
        val context: Context = AppState.getAppContext() ?: return
        val responseCallback : BuyBackCallback = BuyBackCallback(badgeId, dayNumber, context, activity)
        ApiClient.post(
            "badges/restoredailyplay",
            context,
            BrinetiaParams(),
            responseCallback
        )
    }
}
