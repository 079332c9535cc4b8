/*
 * Records the current time under the last_auto_refresh key before the reload starts, then runs the
 * view model's SecondaryReload and suspends until it finishes.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.brinetia.common.util.storage.DataStorePrefs

internal suspend fun CoroutineScope.autoRefresh(context: Context, viewModel: MixlistViewModel) {
    DataStorePrefs.saveLong(context, "last_auto_refresh", Date().time)
    async {
        viewModel.SecondaryReload(context)
    }.await()
}
