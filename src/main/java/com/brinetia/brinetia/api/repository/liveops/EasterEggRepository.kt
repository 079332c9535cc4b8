/*
 * Handles an egg-hunt event by combining server calls through EasterEggApi with locally stored
 * eggs in EasterEggDao. Each server call returns a ResultWrapper, which parseEasterEggHuntResponse
 * turns into an EasterEggEventResponse or null. Local reads come back as Flows from the dao.
 * insertFromEasterEggResponse writes the eggs from a parsed response back to storage. Both
 * dependencies are injected in init, so every method needs that injection to have happened first.
 */
package com.brinetia.brinetia.api.repository.liveops

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.liveops.EasterEggApi
import com.brinetia.brinetia.api.model.liveops.EasterEggEventResponse
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.database.dao.liveops.EasterEggDao
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import com.brinetia.brinetia.model.models.liveops.EggState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class EasterEggRepository {

    @Inject
    lateinit var api: EasterEggApi

    @Inject
    lateinit var dao: EasterEggDao


    /**
     * If App.appComponent is null, nothing is injected, and any later use of api or dao throws
     * UninitializedPropertyAccessException.
     */
    init {
        App.appComponent?.inject(this)
    }

    //region GET

    suspend fun fetchEasterEggHunt(): EasterEggEventResponse? {
        val response = api.fetchEasterEggHunt()
        return parseEasterEggHuntResponse(response);
    }

    /**
     * Any egg
     */
    fun getAnyEgg(): Flow<EasterEgg?> {
        return dao.getAnyEgg()
    }

    /**
     * Egg that matches id
     */
    fun getEasterEgg(id: String): Flow<EasterEgg?> {
        return dao.getEgg(id)
    }

    fun getCollectedEggCount(): Flow<Int> {
        // Counts only eggs in the Collected state and emits a new value whenever the dao's Flow
        // does.
        return dao.getEggCount(EggState.Collected)
    }
    //endregion

    //region POST
    suspend fun sendClick(egg: EasterEgg): EasterEggEventResponse? {
        val response = api.sendClick(egg = egg)
        return parseEasterEggHuntResponse(response);
    }
    //endregion

    //region UPDATE
    suspend fun updateEgg(egg: EasterEgg) {
        dao.update(egg)
    }

    suspend fun updateAllEggs(eggs: List<EasterEgg>){
        dao.updateAll(easterEggs = eggs)
    }
    //endregion

    //region DELETE
    suspend fun clear() {
        dao.clear()
    }
    /**
     * Runs the same dao.clear() call as clear().
     */
    suspend fun clearAll(){
        dao.clear()
    }

    //endregion

    @VisibleForTesting
    fun parseEasterEggHuntResponse(response: ResultWrapper<JSONObject>): EasterEggEventResponse? {
        // Any non-Success result, whatever its reason, collapses to null, so callers cannot tell a
        // failure apart from a missing event.
        return when (response) {
            !is ResultWrapper.Success -> {
                null
            }

            is ResultWrapper.Success -> {
                // The event sits under the "mixlistIconEvent" key of the response data; if that
                // object is absent, json is null and the method returns null.
                val json = JSONParser.parseJSONObject(response.data, "mixlistIconEvent")
                val gson = Gson()
                val type = EasterEggEventResponse::class.java
                json?.let { response ->
                    gson.fromJson(response.toString(), type)
                }
            }
        }
    }

    suspend fun insertFromEasterEggResponse(data: EasterEggEventResponse) {
        // When the response holds no egg list, nothing is written and the stored eggs stay as they
        // are.
        data.getEasterEggsOrNull()?.let { eggs ->
            updateAllEggs(eggs)
        }
    }

}
