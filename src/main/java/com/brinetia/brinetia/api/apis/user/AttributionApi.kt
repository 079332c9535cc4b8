/*
 * Posts attribution data to the server. It handles caller-built parameters tagged with the user's
 * bid, referral parameters filled in by AppsflyerManager, and a query for deep-link flags.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.AppsflyerManager

class AttributionApi(private val context: Context) {

    /**
     * Adds bid to the caller's own params object, so that object carries bid after this returns.
     */
    fun appsflyerAttribution(params: BrinetiaParams, callback: BrinetiaHttpResponseHandler) {
        params.put("bid", User.bid)
        CommunicationManager.brinetiaPost("attribution/appsflyer", context, params, callback)
    }

    fun setUserAttribution(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        AppsflyerManager.addReferralParams(params)
        CommunicationManager.brinetiaPut("user/attribution", context, params, callback)
    }

    /**
     * Flag is sent only when non-null, while ts is always sent. The request is a GET, so both
     * travel as query parameters.
     */
    fun updateDeepLinkFlags(flag: String?, lastUpdate: Long, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        if (flag != null) {
            params.put("flag", flag)
        }
        params.put("ts", lastUpdate)
        CommunicationManager.brinetiaGet("attribution/flag", context, params, callback)
    }
}
