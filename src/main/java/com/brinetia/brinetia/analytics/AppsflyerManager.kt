package com.brinetia.brinetia.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaParams
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.user.User

object AppsflyerManager {

    private const val APPSFLYER_KEY = "YOUR_APPSFLYER_DEV_KEY"

    private const val ATTRIBUTION_BIT_KEY = "ATTRIBUTION_BIT_KEY"

    // stores attribution Data for Analytics
    internal var attributionMap: Map<String, String>? = null

    // tells us whether attribution data has already been sent successfully
    internal var dirtyBit = -1

    private val ANALYTICS_PARAMS = listOf("media_source", "af_status", "af_ad_type")

    fun addAttributionInfo(bundle: Bundle): Bundle {
        for (key in ANALYTICS_PARAMS) {
            // Only the listed attribution keys are copied, and only once conversion data has
            // loaded; before that the bundle is returned unchanged.
            attributionMap?.get(key)?.let {
                bundle.putString(key, it)
            }
        }
        return bundle
    }

    fun init(app: Application) {
        val conversionListener = object : AppsFlyerConversionListener {
            // The last conversion data received replaces any earlier map; it is held only in
            // memory.
            override fun onConversionDataSuccess(map: MutableMap<String, Any?>) {
                attributionMap = map.mapValues { it.value?.toString() ?: "" }
            }

            override fun onConversionDataFail(errorMessage: String) {}

            override fun onAppOpenAttribution(map: MutableMap<String, String>) {}

            override fun onAttributionFailure(s: String) {}

        }

        AppsFlyerLib.getInstance().init(APPSFLYER_KEY, conversionListener, app.applicationContext)
        // The customer user id must be set before start so the first tracked session
        // carries it.
        AppsFlyerLib.getInstance().setCustomerUserId(User.getBid())
        AppsFlyerLib.getInstance().start(app)
    }

    fun remapEventName(eventName: String): String {
        val map = mapOf(
            "TUTORIAL_COMPLETE" to "af_tutorial_completion",
            "GOOD_RATING_US" to "af_rate",
            "LOGIN_SUCCESS" to "af_login",
            "_QUERY" to "af_search",
            "INVITE_FRIENDS_BUTTONS" to "af_invite",
            "REGISTRATION_COMPLETE" to "af_complete_registration",
            "BRINETIA_PUSH_OPENED" to "af_opened_from_push_notification",
            "CLICK" to "af_ad_click",
            "INVITE_CODE_COPIED" to "af_share",
            "GAME_DETAILS_IMPRESSION" to "af_ad_view",
            "BADGE_REDEEM_SUCCESS" to "af_achievement_unlocked"
        )
        // Names without a mapping are passed through unchanged.
        return map[eventName] ?: eventName
    }

    /**
     *   Setting the Appsflyer required params for some events
     */
    fun remapEventParams(bundle: Bundle): Map<String, Any?> {
        // Copies every key, so unmapped params are still sent alongside the af_ ones.
        val map = bundle.keySet().associateWithTo(mutableMapOf()) {
            bundle.get(it)
        }
        val paramMap = listOf(
            "PBGID" to "af_achievement_id",
            "REWARD" to "af_quantity",
            "TYPE" to "af_description",
            "PID" to "af_content_id",
            "level" to "af_level"
        )
        // The original key is kept; the value is duplicated under the af_ name, e.g. REWARD=50
        // also yields af_quantity=50.
        paramMap.forEach {
            map[it.first]?.let { value ->
                map[it.second] = value
            }
        }
        return map
    }

    fun sendAttributionInfo(context: Context) {
        // fetch the dirty bit from memory or preference
        if (dirtyBit < 0) dirtyBit = PrefUtils.getInt(ATTRIBUTION_BIT_KEY)

        // if dirty bit is not set and attribution map is not null, then prepare to
        // send the attribution data to the Brinetia server
        if (dirtyBit <= 0 && attributionMap != null) {
            val params = BrinetiaParams()
            // add attribution params from the AppsFlyer attribution mapping
            attributionMap?.let { attr ->
                for (key in attr.keys) {
                    // Null values are sent as empty strings so every attribution key reaches the
                    // server.
                    val value = attr[key] ?: ""
                    params.put(key, value)
                }
            }
            CommunicationManager.getInstance().appsflyerAttribution(params, context, object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse?) {
                    super.onSuccess(response)
                    // attribution was successfully sent so save the bit to disk to prevent this from happening again
                    dirtyBit = 1
                    PrefUtils.saveToPrefs(ATTRIBUTION_BIT_KEY, "1")
                }
            })
        }
    }
}
