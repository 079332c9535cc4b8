/*
 * Fetches one JSON response on the IO dispatcher, then runs three jobs at once on that same
 * object: response processing, upserting every parsed game, and storing parsed mixlist items
 * locally. The fetch must finish before any job starts, because all three read its result.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.DispatcherHolder

internal suspend fun CoroutineScope.loadMixlist(context: Context, viewModel: MixlistViewModel) {
    val skeletons = MixlistViewModel.skeletonItems
    // Fetch the response
    val result = withContext(DispatcherHolder.ioDispatcher) {
        FetchConfig(
            context, viewModel
        )
    }
    // Process each part of the response in parallel
    val process = async(DispatcherHolder.ioDispatcher) {
        viewModel.processMixlistResponse(context, result)
    }
    val remote = async(DispatcherHolder.ioDispatcher) {
        viewModel.saveMixlistRemote(result)
    }
    val local = async(DispatcherHolder.ioDispatcher) {
        viewModel.parseMixlistIds(result)
    }
    // Awaiting in this order still waits for all three jobs, and each await rethrows an exception
    // from its job.
    process.await()
    remote.await()
    local.await()
}
