/*
 * Builds and posts the request that activates a campaign notification on the fcm/activatenoti
 * endpoint. Device details, user agent, bid, common params and the campaign id are always added.
 * Trigger, secret hash and pid are added only when their strings are non-empty. The params then
 * pass through withDidParams before posting, and the outcome reaches the caller only through the
 * RequestCallback.
 */
package com.brinetia.brinetia.api.apis.liveops

import android.content.Context
import android.os.Build
import com.brinetia.common.util.security.DeviceSecurity
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.model.singleton.user.UserManager
import unnamed.ApiClient
import androidx.annotation.Keep
import unnamed.RequestCallback
import unnamed.User

@Keep
class LiveOpsRequester(private val context: Context) {
    fun sendActivateRequest(
        campaignId: String,
        triggerType: String,
        secretId: String,
        pid: String,
        callback: RequestCallback,
    ) {
        val params = RequestParams2().apply {
            put("os_version", Build.VERSION.RELEASE)
            put("pla", "ANDROID")
            putDeviceInfo(context)
            put("device_gen", Build.MODEL)
            put("device_man", Build.MANUFACTURER)
            put("user_agent", User.getUserAgent(context))
            put("bid", User.getBid())
            putCommonParams()
            put("camp_id", campaignId)
            if (triggerType.isNotEmpty())
                put("trig", triggerType)
            // The secret is hashed together with the campaign id and the local user's uid, e.g.
            // campaign "c1", uid 42 and secret "s" give the chain "c1&42&s". With no local user,
            // the secret param is silently left out.
            if (secretId.isNotEmpty()) {
                val localUser = UserManager.localUser
                localUser?.let {
                    val secretChain = "$campaignId&${localUser.uid}&$secretId"
                    put("secret", DeviceSecurity.hash(secretChain))
                }
            }
            if(pid.isNotEmpty())
                put("pid", pid)
        }
        params.withDidParams(context) { didParams ->
            ApiClient.post("fcm/activatenoti", context, didParams, callback)
        }
    }
}
