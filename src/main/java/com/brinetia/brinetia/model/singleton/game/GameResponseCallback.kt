/*
 * Handles the result of the game fetch. Success updates the current user's countries and
 * GameManager's refresh and paging fields, records the install string, and raises the region lock
 * when noGamesReason is 1. It then parses the games and, if parsing gives a result, feeds the
 * suggested games to the fetch callback and writes the mixlist items through the view model in the
 * given scope.
 */
package com.brinetia.brinetia.model.singleton.game

import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.user.AccessLockController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.model.singleton.game.CategoryManager
import unnamed.GameFetchCallback
import unnamed.JsonUtils

class GameResponseCallback (private val callback: GameFetchCallback,
                            private val pid : String,
                            private val scope: CoroutineScope,
                            private val viewModel: MixlistViewModel) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(response: BrinetiaServerResponse) {
        val context = callback.context
        val configJson = response.data

        // Without data, the user's countries become an empty array.
        val countries = if (configJson == null) JSONArray() else JsonUtils.getArray("countries", configJson)
        UserManager.currentUser?.let { user ->
            user.countries = countries
            UserManager.setLocalUser(user)
        }
        GameManager.discoverWeeklyRefreshTimestamp = System.currentTimeMillis()
        GameManager.discoverWeeklyRefreshDelay = JsonUtils.getLong(-1L, "npl", configJson)
        GameManager.lastEvaluatedKey = JsonUtils.getObject("lastKey", configJson)

        // This value is the second entry of the installed-apps payload, passed down as uid; an
        // empty one skips both the reset and the save.
        if (pid != "") {
            CommonGameManager.resetClickFailed(context)
            DataStorePrefs.saveString(context, "installedApps", pid)
        }
        if (JsonUtils.getInt(0, "noGamesReason", configJson) == 1) {
            AccessLockController(callback.context)
            DataStorePrefs.setLongAsync(callback.context, "region_unavailable_ts_key", System.currentTimeMillis())
        }

        // A null parse ends the handler here, so no categories, suggestions, impression flush or
        // database writes happen.
        val mixlistPair = GameListManager.parseGames(context, configJson) ?: return
        val newItems = mixlistPair.first
        val oldItems = mixlistPair.second

        CategoryManager.addCategories(configJson)
        // The parser hands the suggested games to the fetch's callback.
        GameParser().execute(configJson, object : BrinetiaCallback(context) {
            override fun onSuccess(result: ArrayList<*>) = callback.onEmpty(result)
        })

        PendingImpressions.flushVisible()
        // The writes run later in scope, after onSuccess has returned.
        scope.launch {
            MixlistSubmit(viewModel, context, newItems, oldItems).invoke()
        }
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
        // The arguments are reordered to code, domain, message.
        callback.onError(errorCode, errorDomain, errorMessage)
    }
}
