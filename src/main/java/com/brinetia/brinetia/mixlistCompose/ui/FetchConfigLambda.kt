/*
 * Sends installed package names to the games source and returns its JSON reply at once, then
 * applies the reply in a coroutine launched on the receiver scope. That coroutine stores the
 * reply's countries on the signed-in user, stamps GameManager with the refresh time, npl and
 * lastKey, and saves the installed-app data. Callers must wait on the scope, not just the return
 * value, to see these updates.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.JsonUtils

internal suspend fun CoroutineScope.FetchConfig(
    context: Context,
    model: MixlistViewModel
): JSONObject {
    val payload = InstalledAppManager.buildAppsPayload(context)
    // A missing payload entry becomes an empty string, so a blank installed value skips the reset
    // and save below.
    val packages = payload[0] ?: ""
    val installed = payload[1] ?: ""

    val response = model.gamesSource.fetchJson(context, packages)
    launch {
        val gameState = GameManager
        val locList = if (response == null) {
            JSONArray()
        } else {
            JsonUtils.getJsonArray("countries", response)
        }
        val user = UserManager.currentUser
        if (user != null) {
            user.countries = locList
            UserManager.setLocalUser(user)
        }
        gameState.discoverWeeklyRefreshTimestamp = System.currentTimeMillis()
        gameState.discoverWeeklyRefreshDelay = JsonUtils.getLong(-1L, "npl", response)
        gameState.lastEvaluatedKey = JsonUtils.getObject("lastKey", response)
        if (installed.isNotBlank()) {
            CommonGameManager.resetClickFailed(context)
            DataStorePrefs.saveString(context, "installedApps", installed)
        }
    }

    return response
}
