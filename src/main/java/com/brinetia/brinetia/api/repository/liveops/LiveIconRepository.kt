/*
 * Implements LiveIconSource on top of EasterEggApi and LiveIconDao. fetchIcon requests
 * "liveops/icon", takes its "mixlistIconEvent" object and parses it into an
 * EasterEggEventResponse, logging and returning null on a JSON parse failure. saveIcon persists
 * the icon extracted from such a response, and the flow and clear methods delegate directly to the
 * DAO. Each instance registers itself with App.notificationRegistry when that registry exists, and
 * the lateinit fields must be set before use.
 */
package com.brinetia.brinetia.api.repository.liveops

import android.os.Bundle
import com.google.gson.Gson
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.app.App
import org.json.JSONObject
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.model.liveops.EasterEggEventResponse
import com.brinetia.brinetia.model.models.liveops.LiveIcon
import kotlinx.coroutines.flow.Flow
import com.brinetia.brinetia.model.models.liveops.LiveIconType
import com.google.gson.JsonParseException
import unnamed.JsonUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.api.apis.liveops.EasterEggApi
import com.brinetia.brinetia.database.dao.liveops.LiveIconDao
import unnamed.LiveIconSource
import unnamed.LogException
import unnamed.Logger

@Keep
class LiveIconRepository : LiveIconSource {

    lateinit var api: EasterEggApi
    lateinit var dao: LiveIconDao

    init {
        App.notificationRegistry?.registerLiveIconRepository(this)
    }

    override suspend fun fetchIcon(): EasterEggEventResponse? {
        val endpoint = "liveops/icon"
        val response = ApiRequests.getRequestDefault(endpoint, api.context)
        if (response is ResultWrapper.Success<*>) {
            // A missing "mixlistIconEvent" key returns null, while a Success whose data is not a
            // JSONObject throws ClassCastException.
            val jsonObject = JsonUtils.getJsonObject(
                "mixlistIconEvent", response.data as JSONObject
            ) ?: return null

            // Only JsonParseException is caught here. Any other exception from Gson or the
            // JSONObject cast propagates to the caller.
            return try {
                Gson().fromJson(jsonObject.toString(), EasterEggEventResponse::class.java)
            } catch (e: JsonParseException) {
                // The exception message is wrapped in a Bundle and logged through its toString
                // form.
                val bundle = Bundle().apply {
                    putString("EXCEPTION", e.message)
                }
                Logger.logException(
                    "Json parse exception thrown in LiveIconRepository",
                    LogException(bundle.toString())
                )
                null
            }
        }
        // Non-success responses return null without any logging.
        return null
    }

    /**
     * The flow comes straight from the DAO, so it emits whatever the DAO stores for that type,
     * including null.
     */
    override fun getIconFlow(type: LiveIconType): Flow<LiveIcon?> = dao.getLiveIcon(type)

    override suspend fun clearIconsOfType(type: LiveIconType) = dao.clear(type)

    /**
     * Clears every stored icon regardless of type; it is not part of the LiveIconSource interface.
     */
    suspend fun clear() = dao.clear()

    override suspend fun saveIcon(holder: EasterEggEventResponse) {
        // Inserts only when the response yields an icon; otherwise nothing is written and existing
        // rows stay as they are.
        holder.getIconOrNull()?.let { dao.insert(it) }

    }

    companion object
}
