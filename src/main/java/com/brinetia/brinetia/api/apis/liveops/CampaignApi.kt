/*
 * Builds a campaign activation request and sends it as a PUT. The request carries device and user
 * fields, the timezone offset and the campaign id, plus an optional trigger, hashed secret and
 * pid. It is sent only after the device id has been added.
 */
package com.brinetia.brinetia.api.apis.liveops

import android.content.Context
import android.os.Build
import com.brinetia.common.util.security.SecurityUtils
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager

class CampaignApi(private val context: Context) {

    fun triggerCampaign(
        camp: String,
        trig: String,
        secret: String,
        pid: String,
        callback: BrinetiaHttpResponseHandler
    ) {
        var params = BrinetiaParams()

        params.put("os_version", Build.VERSION.RELEASE)
        params.put("pla", "ANDROID")
        params.addDeviceType(context)
        params.put("device_gen", Build.MODEL)
        params.put("device_man", Build.MANUFACTURER)
        params.put("user_agent", User.getUserAgent(context))
        params.put("bid", User.bid)

        params.addTimezoneOffset()
        params.put("camp_id", camp)
        if (trig.isNotEmpty()) {
            params.put("trig", trig)
        }
        if (secret.isNotEmpty()) {
            // The secret is sent only when a local user exists. It is never sent raw: the value
            // sent is the SHA-1 of the campaign id, user uid and secret joined by ampersands.
            UserManager.localUser()?.let {
                params.put("secret", SecurityUtils.encryptSha1(camp + "&" + it.uid + "&" + secret))
            }
        }
        if (pid.isNotEmpty()) {
            params.put("pid", pid)
        }

        // The PUT goes out inside the addDid callback, using the params it receives, so nothing is
        // sent until that callback runs.
        params.addDid(context) {
            CommunicationManager.brinetiaPut("fcm/activatenoti", context, it, callback)
        }
    }

}
