package com.brinetia.brinetia.model.singleton.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.ShareInviteHelper
import kotlin.coroutines.suspendCoroutine
import unnamed.OneLinkResponseListener
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.deeplink.DeepLinkHandler
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.common.model.models.user.HexUser
import java.util.concurrent.ConcurrentHashMap

/**
 * AppsFlyer attribution: the conversion data it reports, the referral params sent with logins and
 * signups, and the one-time upload of the attribution to the server.
 */
object AppsflyerManager {

    private const val APPSFLYER_KEY = "YOUR_APPSFLYER_DEV_KEY"

    private const val ATTRIBUTION_BIT_KEY = "ATTRIBUTION_BIT_KEY"

    // Attribution data, from AppsFlyer's conversion data and Branch's referring params
    val attributionMap: MutableMap<String, String> = ConcurrentHashMap()

    // Whether the attribution data has already been sent successfully
    private var dirtyBit = -1

    fun init(app: Application) {
        val conversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(map: MutableMap<String, Any?>) {
                // Null values are skipped so they never overwrite an earlier value.
                map.forEach { (key, value) -> value?.let { attributionMap[key] = it.toString() } }
            }

            override fun onConversionDataFail(errorMessage: String) {}

            override fun onAppOpenAttribution(map: MutableMap<String, String>) {}

            override fun onAttributionFailure(s: String) {}
        }

        AppsFlyerLib.getInstance().init(APPSFLYER_KEY, conversionListener, app.applicationContext)
        // The customer user id is set before start so the first tracked session carries it.
        AppsFlyerLib.getInstance().setCustomerUserId(User.bid)
        // Deep links that AppsFlyer resolves are routed by DeepLinkHandler.
        AppsFlyerLib.getInstance().subscribeForDeepLink { DeepLinkHandler.handleResult(it) }
        AppsFlyerLib.getInstance().start(app)
    }

    private val ANALYTICS_PARAMS = listOf("media_source", "af_status", "af_ad_type")

    fun addAttributionInfo(bundle: Bundle): Bundle {
        // Only the listed attribution keys are copied, and only once conversion data has loaded.
        for (key in ANALYTICS_PARAMS) {
            attributionMap[key]?.let { bundle.putString(key, it) }
        }
        return bundle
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

    /**
     * Adds the referral fields; a missing one is sent empty, so every br_ parameter is present.
     */
    fun addReferralParams(params: BrinetiaParams) {
        params.add("br_id", attributionMap["ref_id"] ?: "")
        params.add("br_ch", attributionMap["ref_channel"] ?: "")
        params.add("br_cm", attributionMap["ref_campaign"] ?: "")
        params.add("br_rl", attributionMap["ref_link"] ?: "")
        params.add("br_rt", attributionMap["ref_type"] ?: "")
        params.put("br_rg", attributionMap["ref_group"] ?: "")
        params.put("br_extra", attributionMap["ref_extra"] ?: "")
    }

    /**
     * The hex user of the install campaign, from the conversion data.
     */
    fun getHexUser(): HexUser = HexUser(HashMap(attributionMap))

    fun isAppPreInstalled(context: Context): Boolean = AppsFlyerLib.getInstance().isPreInstalledApp(context)

    /**
     * Sends the attribution data to the server once; until it is accepted, every call tries again.
     */
    fun mapAndSendAttributionInfo(context: Context) {
        if (dirtyBit < 0) dirtyBit = PrefUtils.getInt(ATTRIBUTION_BIT_KEY)
        if (dirtyBit > 0 || attributionMap.isEmpty()) return

        val params = BrinetiaParams()
        attributionMap.forEach { (key, value) -> params.put(key, value) }
        params.put("bid", User.bid)
        CommunicationManager.brinetiaPost("attribution/appsflyer", context, params, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                dirtyBit = 1
                PrefUtils.saveInt(ATTRIBUTION_BIT_KEY, 1)
            }
        })
    }

    /**
     * A OneLink referral URL for the user, tagged with the referral type; empty when AppsFlyer
     * fails to build it.
     */
    suspend fun getReferralUrl(context: Context, user: User, refType: String): String = suspendCoroutine {
        ShareInviteHelper.generateInviteUrl(context).run {
            setReferrerUID(user.uid)
            addParameter("ref_id", user.uid)
            addParameter("ref_channel", user.rid)
            addParameter("ref_type", refType)
            addParameter("ref_group", user.abGroup.toString())
            generateLink(context, OneLinkResponseListener(it))
        }
    }
}
