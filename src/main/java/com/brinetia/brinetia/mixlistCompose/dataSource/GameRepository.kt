/*
 * Wraps GameDao and a remote game fetch in one class whose DAO and API fields are filled from the
 * app's dependency graph at construction. Most reads and writes pass straight to the DAO.
 * getPinned merges an in-memory counter with the pinnable rows to pick one game, and
 * incrementPinnedGame advances that pick. getGamesSuspend runs the network call only after device
 * and install checks pass, and returns an empty JSONObject whenever it has no data to give.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import android.content.Context

import androidx.lifecycle.LiveData

import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.game.GameToUpdateMixlist
import com.brinetia.brinetia.stringutils.Security
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.util.security.FraudUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

import org.json.JSONObject

class GameRepository {

    @Inject lateinit var gameApi: GameApi
    @Inject lateinit var gameDao: GameDao

    private val pinnedCounter = MutableStateFlow(0)
    private val pinnedCounterFlow get() = pinnedCounter.asStateFlow()

    /**
     * If App.appComponent is null, injection is skipped and the lateinit fields throw on first
     * access.
     */
    init {
        App.appComponent?.inject(this@GameRepository)
    }

    suspend fun clear() {
        gameDao.clearAllGames()
    }

    fun getAll(): kotlinx.coroutines.flow.Flow<List<Game>> {
        return gameDao.getAllItems()
    }

    suspend fun getGamesSuspend(context: Context, additionalInstalls: String): JSONObject {
        // Skip the request on emulators or installs that fail validation
        if (FraudUtils.isEmulator(context) || !FraudUtils.validateInstall(
                context,
                Security.getObfuscatedSignatureHash(),
                Security.getObfuscatedPackage(),
                Security.getObfuscatedStorePackage()
            )) {
            return JSONObject()
        }

        // Builds a new GameApi from the context instead of using the injected gameApi field; a
        // Success whose data is not a JSONObject throws at the cast.
        val response = GameApi(context).fetchGames(additionalInstalls)
        return if (response is ResultWrapper.Success<*>) {
            response.data as JSONObject
        } else {
            JSONObject()
        }
    }

    fun getItem(pid: String): LiveData<Game> {
        return gameDao.getItem(pid)
    }

    suspend fun getItemAsync(pid: String): Game? {
        return gameDao.getItemAsync(pid)
    }

    fun getItemToUpdateMixlist(pid: String): LiveData<GameToUpdateMixlist> {
        return gameDao.getItemToUpdateMixlist(pid)
    }

    /**
     * The counter is wrapped by the pinnable count when used as a list index, so the selection
     * cycles through the list; Game() is emitted only while the list is empty.
     */
    fun getPinned(): kotlinx.coroutines.flow.Flow<Game> {
        // For example, a counter of 5 with 3 pinnable games selects index 2. A new pick is emitted
        // on either a counter change or a table change, and conflate lets a slow collector skip
        // straight to the latest pick.
        return combine(pinnedCounterFlow, gameDao.getAllPinnable()) { counter, games ->
            return@combine if (games.isNotEmpty()) games[counter % games.size] else Game()
        }.flowOn(Dispatchers.Default)
            .conflate()
    }

    suspend fun incrementPinnedGame() {
        pinnedCounter.emit(pinnedCounter.value.plus(1))
    }

    suspend fun replaceItems(game: List<Game>) {
        gameDao.replaceItems(game)
    }

    suspend fun setItem(game: Game) {
        gameDao.upsert(game)
    }

    /**
     * Takes the same REPLACE path as replaceItems, not the upsert used by setItem.
     */
    suspend fun setItems(game: List<Game>) {
        return gameDao.replaceItems(game)
    }
}
