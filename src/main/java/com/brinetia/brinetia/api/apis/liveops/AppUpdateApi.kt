/*
 * Asks the server for the Android version record with a GET through CommunicationManager, sending
 * empty parameters and passing the reply to the caller's callback.
 */
package com.brinetia.brinetia.api.apis.liveops

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

class AppUpdateApi(private val context: Context) {

    fun forceUpdateCheck(callback: BrinetiaHttpResponseHandler) {
        var params = BrinetiaParams()
        CommunicationManager.brinetiaGet("version/android", context, params, callback)
    }
}
