package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository
import org.json.JSONObject
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import unnamed.GameFetchCallback
import com.brinetia.common.model.models.feature.Feature
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.game.SaveGame
import com.brinetia.brinetia.util.storage.PrefUtils

@Keep
object GameManager : CommonGameManager(GameListManager) {
    var currentRequest: BrinetiaHttpResponseHandler? = null
    /** The games tab's more-installs page request while it is in flight (one at a time). */
    var installsRequest: BrinetiaHttpResponseHandler? = null
    val dataSource: MixlistRepository = MixlistRepository()
    val instance: GameManager get() = this

    fun refreshMixlist(viewModel: MixlistViewModel, coroutineScope: CoroutineScope, callback: GameFetchCallback) {
        // Cached lists are cleared right away, before the async reload, so readers see them empty
        // until new data lands.
        getMutableMoreGames().clear()
        getMutableKeepPlayingGames().clear()
        getMutableDiscoverGames().clear()

        coroutineScope.launch {
            InstalledAppsLoader(callback, viewModel).invoke(this)
        }
    }

    /**
     * Clears a game's new flag once it is opened and saves the more-games list again, so the flag
     * stays cleared after a restart.
     */
    fun removeNew(pid: String) {
        val game = getMoreGame(pid) ?: return
        game.isNew = false
        PrefUtils.saveList(LAST_FETCH_GAMES_KEY, SaveGame.convert(getMoreGames()))
    }

    fun openPinnedGame(context: Context, coroutineScope: CoroutineScope, pid: String?, lr: Feature?){
        rotatePinnedGame(context, pid ?: "", lr)
        // Nothing is written when loadPinned leaves no pinned game.
        val game = pinnedGame ?: return
        coroutineScope.launch(Dispatchers.IO) {
            GameItemInsert(game).invoke()
        }
    }

    fun updatePinnedGame(context: Context, coroutineScope: CoroutineScope, gameList: List<Game>, uid: String, lr: Feature?) {
        // Only games with a pin URL that aren't installs qualify for pinning.
        val pinnedList = gameList.filter { it.pinUrl.isNotEmpty() && !it.isInstall }
        val lastPinnedKey = getRotatingPinnedCacheKey(uid, LAST_PINNED)
        val lastPinnedPid = DataStorePrefs.getString(context, lastPinnedKey, "")

        // No candidates clears both the stored and in-memory pin, so no item write follows.
        if (pinnedList.isEmpty()) {
            resetAlreadyPinned(context, uid)
            pinnedGame = null
        } else {
            var pinned = false

            // Check if deferred deeplink pid is in featured list
            // If so, show that game as pinned game
            if (lastPinnedPid.isEmpty()) {
                val deferredPid = DataStorePrefs.getString(context, "deferred_deeplink_pinned", "")
                val os = pinnedList.find { it.packageNumber == deferredPid }
                if (os != null) {
                    val bundle = Bundle()
                    bundle.putString("PID", deferredPid)
                    bundle.putString("TYPE", "deferred_deeplink")
                    AnalyticsContainer.instance?.logEvent("DEEPLINK_SET_PINNED_GAME", bundle, context)
                    pinGameAndSavePrefs(context, uid, os)
                    pinned = true
                }
            }

            // Set top pinned
            if (!pinned) {
                // Falls back to the first candidate when there is no saved pin or the saved pid is
                // no longer eligible.
                if (lastPinnedPid.isEmpty() || pinnedList.none { it.packageNumber == lastPinnedPid }) {
                    pinGameAndSavePrefs(context, uid, pinnedList[0])
                    pinned = true
                }
            }

            // Loop through and pin prev pinned
            if (!pinned) {
                // Reached only when the saved pid is still among the candidates, so reloading it
                // keeps the user's previous pin.
                rotatePinnedGame(context, uid, lr)
            }
        }
        val game = pinnedGame ?: return

        // The store write runs on IO; the pinned value chosen above has already been set
        // synchronously.
        coroutineScope.launch(Dispatchers.IO) {
            GameItemUpdate(game).invoke()
        }

    }

    /**
     * Fetches the games for a background check (the game-play push) with an empty install change.
     * It only builds a list of the returned games; the manager's own lists stay as they are. A
     * skipped request (emulator or invalid install) or a failed one gives an empty list.
     */
    fun fetchGamesBackground(callback: BrinetiaCallback) {
        CoroutineScope(Dispatchers.Main).launch {
            val data = GameRepository().getGamesSuspend(callback.context, JSONObject().toString())
            val games = ArrayList<Game>()
            val array = data.optJSONArray("games")
            for (i in 0 until (array?.length() ?: 0)) {
                array?.optJSONObject(i)?.let { addGame(games, Game(it)) }
            }
            callback.onSuccess(games)
        }
    }
}
