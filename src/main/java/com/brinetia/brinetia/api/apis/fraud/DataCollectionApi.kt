/*
 * Builds request parameters from device, user and location data and sends them to server paths
 * through CommunicationManager, keeping no state of its own beyond the context. Most methods make
 * one GET, PUT or POST and hand the caller's callback straight to it. checkDeviceProperties
 * instead chains two requests: a GET to analytics/id carrying a fresh random id, then, on success,
 * a secure POST to analytics signed with the returned token. The uid comes from UserManager's
 * cache and is sent only when one is cached.
 */
package com.brinetia.brinetia.api.apis.fraud

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.localization.Geolocation
import com.brinetia.brinetia.util.security.FraudUtils
import org.json.JSONArray
import java.util.UUID

/**
 * API endpoints for device data collection, fraud profiles and the compatibility checks used for sign in verification
 */
class DataCollectionApi(private val context: Context) {

    fun checkDeviceProperties(
        buildProperties: String,
        installSource: String,
        displayProperties: String,
        signatures: List<String>,
        simProperties: String,
        callback: BrinetiaHttpResponseHandler
    ) {
        // The same random id goes out in both the token request and the later post, which ties the
        // two together.
        val rdm = UUID.randomUUID().toString()

        // Requests a token for the random id first, then posts the device properties secured with it
        fetchAnalyticsIdToken(rdm, object : BrinetiaHttpResponseHandler() {
            // Only success is handled here, and the caller's callback is not given to the token
            // request, so a failed token request never reaches the caller.
            override fun onSuccess(response: BrinetiaServerResponse) {
                val idToken = JSONParser.parseJSONString(response.data, "ntoken")

                // With an empty token nothing is posted and the caller's callback is never called.
                if (idToken.isEmpty()) return

                val params = BrinetiaParams()
                params.add("bid", User.bid)
                params.add("idtoken", rdm)
                params.add("bp", buildProperties)
                params.add("src", installSource)
                params.add("dp", displayProperties)
                // The list is sent as JSON array text, e.g. listOf("a", "b") becomes ["a","b"].
                params.put("sg", JSONArray(signatures).toString())
                params.add("sp", simProperties)

                CommunicationManager.brinetiaPostSecure(
                    context,
                    "analytics",
                    idToken,
                    params,
                    callback
                )
            }

        })
    }

    fun checkIfFraudProfileExists(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // A null cached uid becomes "", so the single isNotEmpty check covers both the null and
        // the empty case.
        val uid = UserManager.getCachedUid() ?: ""

        if (uid.isNotEmpty()) params.add("uid", uid)

        CommunicationManager.brinetiaGet("fingerprint", context, params, callback)
    }

    fun getCompatibility(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()

        params.put("root", FraudUtils.isRooted(context))
        params.put("bid", User.bid)
        params.put("ncountry", Geolocation.getNetworkCountry(context))
        params.put("scountry", Geolocation.getSimCountry(context))

        CommunicationManager.brinetiaGet(
            "compatibility",
            context,
            params,
            callback
        )
    }

    /**
     * Sends no parameters; the PUT to compatibility/quota carries only the path.
     */
    fun incrementSafetyNet(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()

        CommunicationManager.brinetiaPut(
            "compatibility/quota",
            context,
            params,
            callback
        )
    }

    /**
     * Reports a result with the bid by PUT to the same compatibility path that getCompatibility
     * reads with GET.
     */
    fun putCompatibility(result: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()

        params.put("bid", User.bid)
        params.put("result", result)

        CommunicationManager.brinetiaPut(
            "compatibility",
            context,
            params,
            callback
        )
    }

    fun updateFraudProfile(jsonData: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        val uid = UserManager.getCachedUid() ?: ""

        if (uid.isNotEmpty()) params.add("uid", uid)

        // The JSON is passed on as text and is not parsed or checked here.
        params.put("data", jsonData)

        CommunicationManager.brinetiaPost("fingerprint", context, params, callback)
    }

    /**
     * Sends the integer result with the bid to the mars path.
     */
    fun updateRootResult(result: Int, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("bid", User.bid)
        params.put("result", result)
        CommunicationManager.brinetiaPut(
            "mars",
            context,
            params,
            callback
        )
    }

    /**
     * First step of checkDeviceProperties; the handler it gets decides what happens with the
     * token.
     */
    private fun fetchAnalyticsIdToken(
        rdm: String,
        handler: BrinetiaHttpResponseHandler
    ) {
        val params = BrinetiaParams()
        params.add("idtoken", rdm)

        CommunicationManager.brinetiaGet("analytics/id", context, params, handler)
    }
}
