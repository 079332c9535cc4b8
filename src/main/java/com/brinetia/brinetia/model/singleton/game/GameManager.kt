package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.analytics.Analytics
import com.brinetia.common.model.singleton.game.ActiveGameState
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApiCallback
import unnamed.AppScoped
import unnamed.GameFetchCallback
import unnamed.GameParser
import unnamed.JsonConfig
import androidx.annotation.Keep
import unnamed.LifecycleBoundScope

@AppScoped
@Keep
object GameManager : ActiveGameState(GameParser) {
    var currentRequest: ApiCallback? = null
    val dataSource: MixlistRepository = MixlistRepository()

    fun refreshMixlist(viewModel: MixlistViewModel, coroutineScope: CoroutineScope, callback: GameFetchCallback) {
        // Cached lists are cleared right away, before the async reload, so readers see them empty
        // until new data lands.
        skeletonItems.clear()
        items.clear()
        selectedPackage.clear()

        coroutineScope.launch {
            InstalledAppsLoader(callback, viewModel).invoke(this)
        }
    }

    fun openPinnedGame(context: Context, coroutineScope: LifecycleBoundScope, pid: String?, lr: JsonConfig?){
        loadPinned(context, pid, lr)
        // Nothing is written when loadPinned leaves no pinned game.
        val game = pinnedGame ?: return
        coroutineScope.launch(Dispatchers.IO) {
            GameItemInsert(game).invoke()
        }
    }

    fun updatePinnedGame(context: Context, coroutineScope: CoroutineScope, gameList: List<Game>, uid: String, lr: JsonConfig?) {
        // Only games with a pin URL that aren't installs qualify for pinning.
        val pinnedList = gameList.filter { it.getPinUrl().isNotEmpty() && !it.isInstall() }
        val lastPinnedKey = ActiveGameState.getLastPinnedKey(uid, "last_pinned")
        val lastPinnedPid = DataStorePrefs.getString(context, lastPinnedKey, "")

        // No candidates clears both the stored and in-memory pin, so no item write follows.
        if (pinnedList.isEmpty()) {
            ActiveGameState.clearPinned(context, uid)
            pinnedGame = null
        } else {
            var pinned = false

            // Check if deferred deeplink pid is in featured list
            // If so, show that game as pinned game
            if (lastPinnedPid.isEmpty()) {
                val deferredPid = DataStorePrefs.getString(context, "deferred_deeplink_pinned", "")
                val os = pinnedList.find { it.getPackageNumber() == deferredPid }
                if (os != null) {
                    val bundle = Bundle()
                    bundle.putString("PID", deferredPid)
                    bundle.putString("TYPE", "deferred_deeplink")
                    Analytics.instance?.trackEvent(context, "DEEPLINK_SET_PINNED_GAME", "", bundle, false)
                    setPinned(context, os, uid)
                    pinned = true
                }
            }

            // Set top pinned
            if (!pinned) {
                // Falls back to the first candidate when there is no saved pin or the saved pid is
                // no longer eligible.
                if (lastPinnedPid.isEmpty() || pinnedList.none { it.getPackageNumber() == lastPinnedPid }) {
                    setPinned(context, pinnedList[0], uid)
                    pinned = true
                }
            }

            // Loop through and pin prev pinned
            if (!pinned) {
                // Reached only when the saved pid is still among the candidates, so reloading it
                // keeps the user's previous pin.
                loadPinned(context, uid, lr)
            }
        }
        val game = pinnedGame ?: return

        // The store write runs on IO; the pinned value chosen above has already been set
        // synchronously.
        coroutineScope.launch(Dispatchers.IO) {
            GameItemUpdate(game).invoke()
        }

    }

}
