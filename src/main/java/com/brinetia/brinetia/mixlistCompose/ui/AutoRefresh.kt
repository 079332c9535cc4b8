package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import unnamed.Prefs

internal suspend fun CoroutineScope.autoRefresh(context: Context, viewModel: MixlistViewModel) {
    // The timestamp is written before the reload runs, so it is recorded even if the reload fails.
    Prefs.putLong(Date().time, "last_auto_refresh")
    async {
        secondaryReloadLambda(context, viewModel)
    }.await()
}
