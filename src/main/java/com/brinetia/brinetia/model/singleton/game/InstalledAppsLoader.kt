/*
 * Builds the installed-apps payload on the caller's dispatcher, then switches to Main to start
 * GameListFetch with the payload's first entry as pid and the second as the uid argument.
 */
package com.brinetia.brinetia.model.singleton.game

import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.GameFetchCallback

/**
 * Reads the installed apps, then fetches the game list on the main thread.
 */
internal class InstalledAppsLoader(private val callback: GameFetchCallback, private val viewModel: MixlistViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val stringBuilder = InstalledAppManager.instance.buildAppsPayload(callback.context)
        // Missing entries become empty strings, so the fetch receives non-null values.
        val installedPids = stringBuilder[0] ?: ""
        val storedInstalls = stringBuilder[1] ?: ""
        withContext(Dispatchers.Main) {
            GameListFetch(viewModel, installedPids, storedInstalls, callback).invoke(this)
        }
    }
}
