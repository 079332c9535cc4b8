/*
 * Wraps the badge endpoints: each method builds a fresh BrinetiaParams, adds only the arguments it
 * was given, and passes the path, the stored context, the params and the caller's handler to
 * CommunicationManager. It uses GET for reads and POST for recount, redeem and event updates. The
 * class keeps no state besides the context, so calls need no order.
 */
package com.brinetia.brinetia.api.apis.badge

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

@StabilityInferred(parameters = 0)
class BadgeApi(private val context: Context) {

    fun fetchBadgeCounts(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()

        CommunicationManager.brinetiaPost("badges/user/recount", context, params, callback)
    }

    fun fetchBadgeInstalls(startKey: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // An empty startKey sends no startKey parameter at all; any other value is sent unchanged.
        if ("" != startKey) {
            params.put("startKey", startKey)
        }

        CommunicationManager.brinetiaGet("badges/badgeinstalls", context, params, callback)
    }

    fun fetchUserBadges(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // This is the only request in this class that calls addTimezoneOffset; the parameter it
        // adds comes from BrinetiaParams.
        params.addTimezoneOffset()

        CommunicationManager.brinetiaGet("badges/userBadges", context, params, callback)
    }

    fun getGameBadges(pid: String?, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("pid", pid)
        CommunicationManager.brinetiaGet("badges/game", context, params, callback)
    }

    fun redeemBadge(pbgid: String?, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("pbgid", pbgid)
        CommunicationManager.brinetiaPost("badges/redeem", context, params, callback)
    }

    /**
     * pid and eventType are nullable and go to add unchanged, so how a null is sent is up to
     * BrinetiaParams.
     */
    fun updateEventBadges(pid: String?, eventType: String?, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("pid", pid)
        params.add("eventType", eventType)
        CommunicationManager.brinetiaPost("badges/update/event", context, params, callback)
    }
}
