/*
 * Runs the same fetch-then-fan-out sequence as the initial mixlist load, but with the refresh
 * variants. Games go to collectGames instead of a direct upsert, and mixlist items are inserted
 * directly. The three jobs share one fetched result.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.DispatcherHolder

internal suspend fun CoroutineScope.loadRefresh(context: Context, viewModel: MixlistViewModel) {
    val skeletons = MixlistViewModel.skeletonItems
    // Fetch the response
    val result = withContext(DispatcherHolder.ioDispatcher) {
        FetchConfig(context, viewModel)
    }
    // Process each part of the response in parallel
    val process = async(DispatcherHolder.ioDispatcher) {
        viewModel.processRefreshResponse(context, result)
    }
    val remote = async(DispatcherHolder.ioDispatcher) {
        viewModel.saveRefreshRemote(result)
    }
    val local = async(DispatcherHolder.ioDispatcher) {
        viewModel.saveRefreshLocal(result)
    }
    // Every job is awaited before this function returns, so its caller sees all writes done.
    process.await()
    remote.await()
    local.await()
}
