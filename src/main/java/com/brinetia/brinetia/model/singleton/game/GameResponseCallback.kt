package com.brinetia.brinetia.model.singleton.game

import com.brinetia.common.model.singleton.game.ActiveGameState
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.user.AccessLockController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import unnamed.ApiCallback
import unnamed.ApiResponse
import unnamed.GameCategoryStore
import unnamed.GameFetchCallback
import unnamed.GameParser
import unnamed.JsonUtils

class GameResponseCallback (private val callback: GameFetchCallback,
                            private val pid : String,
                            private val scope: CoroutineScope,
                            private val viewModel: MixlistViewModel) : ApiCallback() {
    override fun onResponse(response: ApiResponse) {
        val context = callback.context
        val configJson = response.data

        // A null payload clears the user's countries to an empty array instead of leaving them
        // unchanged.
        val countries = if (configJson == null) JSONArray() else JsonUtils.getArray("countries", configJson)
        UserManager.currentUser?.let { user ->
            user.setCountries(countries)
            UserManager.saveUser(user)
        }
        // Fetch time and paging fields are stored before parsing, so they change even when
        // parseMixlist returns null.
        GameManager.lastFetch = System.currentTimeMillis()
        // npl falls back to -1 when the key is absent.
        GameManager.npl = JsonUtils.getLong(-1L, "npl", configJson)
        GameManager.lastKey = JsonUtils.getString("lastKey", configJson)

        // The empty-string check skips saving install history when there were no installed apps to
        // report.
        if (pid != "") {
            ActiveGameState.installHistory.update(context)
            DataStorePrefs.saveString(context, "installedApps", pid)
        }
        // A noGamesReason of 1 locks access and records the time of the region block; any other
        // value, including a missing key (0), does nothing.
        if (JsonUtils.getInt(0, "noGamesReason", configJson) == 1) {
            AccessLockController(callback.context)
            DataStorePrefs.setLongAsync(callback.context, "region_unavailable_ts_key", System.currentTimeMillis())
        }

        // If parsing fails, categories, game data, impressions and the store are all skipped, but
        // the user and timestamp updates above remain.
        val mixlistPair = GameParser.parseMixlist(context, configJson) ?: return
        val newItems = mixlistPair.first
        val oldItems = mixlistPair.second

        GameCategoryStore.load(configJson)
        FetchGameDataJob().apply {
            this.configJson = configJson
        }.execute(callback)

        PendingImpressions.instance.flushVisible(context)
        // The store write is launched on the scope passed in, so it is dropped if that scope is
        // already cancelled.
        scope.launch {
            MixlistSubmit(viewModel, context, newItems, oldItems).invoke()
        }
    }

    override fun onError(errorCode: Int, errorDomain: String, errorMessage: String) {
        callback.onError(errorCode, errorDomain, errorMessage)
    }
}
