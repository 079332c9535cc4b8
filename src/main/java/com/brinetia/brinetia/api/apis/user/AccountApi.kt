/*
 * Account requests for updating the privacy setting, redeeming a promo code, and sending feedback.
 * Each call builds its own BrinetiaParams and hands it to CommunicationManager with the stored
 * Context.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.brinetia.common.extension.hasContents
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import org.json.JSONArray
import org.json.JSONException

class AccountApi(private val context: Context) {

    fun privacy(newPrivacy: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("privacy", newPrivacy)
        CommunicationManager.brinetiaPut("privacy", context, params, callback)
    }

    fun redeemPromo(code: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("code", code)
        CommunicationManager.brinetiaPost("promo", context, params, callback)
    }

    /**
     * Rating and submitted are sent as their string forms, for example "4" and "true". Feedback
     * text goes in only when hasContents passes, and trigger only when it is non-empty. A fresh
     * handler is passed, so the caller gets no response.
     */
    fun sendFeedback(rating: Int, reasons: HashSet<*>?, feedback: String?, trigger: String, submitted: Boolean) {
        val params = BrinetiaParams()
        params.add("rating", rating.toString())
        params.add("submitted", submitted.toString())
        if (feedback.hasContents()) {
            params.add("fdbk", feedback)
        }
        if (trigger.isNotEmpty()) {
            params.add("trigger", trigger)
        }
        if (reasons != null) {
            // If building the JSON array throws JSONException, reasons is left out and the
            // feedback is still posted.
            try {
                val temp = reasons.toTypedArray()
                // The set becomes a JSON array string in the set's iteration order; for example, a
                // set of "slow" and "ads" becomes ["slow","ads"].
                val arryReasons = JSONArray(temp as Array<out Any>?)
                params.add("reasons", arryReasons.toString())
            } catch (e: JSONException) {
            }
        }
        CommunicationManager.brinetiaPost("feedback", context, params, BrinetiaHttpResponseHandler())
    }
}
