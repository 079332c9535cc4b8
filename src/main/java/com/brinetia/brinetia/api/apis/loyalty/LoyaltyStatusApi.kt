/*
 * Calls the loyalty endpoints: status, per-game and all-games unit lists, installs, and a user
 * setting that hides loyalty frames. Reads are GET calls and the frame setting is a POST, each
 * going through CommunicationManager with the caller's callback.
 */
package com.brinetia.brinetia.api.apis.loyalty

import android.content.Context
import android.os.Build
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

class LoyaltyStatusApi (private val context: Context){

    fun fetchLoyaltyStatus(callback: BrinetiaHttpResponseHandler) {
        var params = BrinetiaParams()
        CommunicationManager.brinetiaGet("loyaltystatus", context, params, callback)
    }

    fun getGlobalLoyaltyUnits(start: Long, callback: BrinetiaHttpResponseHandler) {
        var params = BrinetiaParams()

        // A start of 0 leaves the parameter out. For example, 0 sends no start field, while 25
        // sends start=25.
        if (start != 0L) {
            params.put("start", start)
        }

        CommunicationManager.brinetiaGet("loyaltyunits/allgames", context, params, callback)
    }

    fun getLoyaltyInstalls(callback: BrinetiaHttpResponseHandler) {
        var params = BrinetiaParams()

        // Installs are requested with platform and device details but no user agent or bid.
        params.add("os_version", Build.VERSION.RELEASE)
        params.add("pla", "ANDROID")
        params.add("device_gen", Build.MODEL)
        params.add("device_man", Build.MANUFACTURER)
        params.addDeviceType(context)
        CommunicationManager.brinetiaGet("loyaltyinstalls", context, params, callback)
    }

    fun getLoyaltyUnits(pid: String, start: Long, callback: BrinetiaHttpResponseHandler) {
        var params = BrinetiaParams()
        params.put("pid", pid)

        // Same rule as the all-games list: a start of 0 omits the field and only pid is sent.
        if (start != 0L) {
            params.put("start", start)
        }
        CommunicationManager.brinetiaGet("loyaltyunits", context, params, callback)
    }

    fun updateLoyaltyFramesStatus(hideLoyalty: Boolean, callback: BrinetiaHttpResponseHandler) {
        var params = BrinetiaParams()
        // The flag is sent as the text true or false.
        params.add("hideLoyaltyFrames", hideLoyalty.toString())
        CommunicationManager.brinetiaPost("user/hideloyaltyframe", context, params, callback)
    }

}
