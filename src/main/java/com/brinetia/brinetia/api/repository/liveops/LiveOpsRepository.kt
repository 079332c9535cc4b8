package com.brinetia.brinetia.api.repository.liveops

import com.google.gson.Gson
import com.brinetia.brinetia.api.model.RequestParams2 as RequestParams
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.database.dao.liveops.LiveOpsDao
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import org.json.JSONObject
import com.brinetia.common.api.model.ResultWrapper as ApiResult
import com.brinetia.brinetia.api.model.liveops.EasterEggEventResponse as IconResponse
import unnamed.JsonUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.api.apis.liveops.EasterEggApi as LiveOpsApi

@Keep
class LiveOpsRepository {

    lateinit var dao: LiveOpsDao
    lateinit var api: LiveOpsApi

    /**
     * Registration runs on every construction. It is skipped when the registry is null, and dao
     * and api are still unset at that point.
     */
    init {
        App.notificationRegistry?.registerLiveOpsRepository(this)
    }

    suspend fun fetchIcon(): IconResponse? {
        val response = ApiRequests.getRequestDefault("liveops/icon", api.context)
        return parseIconResponse(response)

    }

    /**
     * The egg's eventId and pid are posted, and the reply is parsed the same way as the icon
     * fetch.
     */
    suspend fun fetchEasterEgg(egg: EasterEgg): IconResponse? {
        val params = RequestParams().apply {
            add("eventId", egg.eventId)
            add("pid", egg.easterEggId)
        }
        val response = ApiRequests.postRequest("liveops/easteregg", api.context, params)
        return parseIconResponse(response)
    }

    /**
     * This returns null for an error result or a missing "mixlistIconEvent" object. It casts data
     * to JSONObject, so any other payload type throws.
     */
    fun parseIconResponse(response: ApiResult<*>): IconResponse? {
        if (response is ApiResult.Success<*>) {
            val jsonObject =
                JsonUtils.getJsonObject("mixlistIconEvent", response.data as JSONObject)
                    ?: return null
            return Gson().fromJson(jsonObject.toString(), IconResponse::class.java)
        }
        return null
    }
}
