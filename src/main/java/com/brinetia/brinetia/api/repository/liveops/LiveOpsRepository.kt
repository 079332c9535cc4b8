/*
 * Fetches live-ops icon and easter egg events from the API and parses both through one shared
 * method. fetchIcon sends a GET to "liveops/icon", and fetchEasterEgg POSTs the egg's eventId and
 * easterEggId as "eventId" and "pid". parseIconResponse reads the "mixlistIconEvent" object and
 * deserializes it with Gson. Each instance registers itself with App.notificationRegistry when
 * that registry is non-null.
 */
package com.brinetia.brinetia.api.repository.liveops

import com.google.gson.Gson
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.database.dao.liveops.LiveOpsDao
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import org.json.JSONObject
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.model.liveops.EasterEggEventResponse
import unnamed.JsonUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.api.apis.liveops.EasterEggApi

@Keep
class LiveOpsRepository {

    lateinit var dao: LiveOpsDao
    lateinit var api: EasterEggApi

    init {
        App.notificationRegistry?.registerLiveOpsRepository(this)
    }

    suspend fun fetchIcon(): EasterEggEventResponse? {
        val response = ApiRequests.getRequestDefault("liveops/icon", api.context)
        return parseIconResponse(response)

    }

    /**
     * The egg's easterEggId is sent under the parameter name "pid".
     */
    suspend fun fetchEasterEgg(egg: EasterEgg): EasterEggEventResponse? {
        val params = RequestParams2().apply {
            add("eventId", egg.eventId)
            add("pid", egg.easterEggId)
        }
        val response = ApiRequests.postRequest("liveops/easteregg", api.context, params)
        return parseIconResponse(response)
    }

    /**
     * A non-success result or a missing "mixlistIconEvent" key gives null, but unlike
     * LiveIconRepository no JsonParseException is caught here, so malformed JSON reaches the
     * caller.
     */
    fun parseIconResponse(response: ResultWrapper<*>): EasterEggEventResponse? {
        if (response is ResultWrapper.Success<*>) {
            val jsonObject =
                JsonUtils.getJsonObject("mixlistIconEvent", response.data as JSONObject)
                    ?: return null
            return Gson().fromJson(jsonObject.toString(), EasterEggEventResponse::class.java)
        }
        return null
    }
}
