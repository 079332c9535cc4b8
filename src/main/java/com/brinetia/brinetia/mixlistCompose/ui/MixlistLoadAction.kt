/*
 * Sets isLoading, then waits in coroutineScope for autoRefresh and any child coroutines it starts.
 * It then increments the games loadingState counter and clears isLoading.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import kotlinx.coroutines.coroutineScope

internal suspend inline fun MixlistViewModel.loadMixlistAction(context: Context) {
    isLoading.value = true
    MixlistViewModel.skeletonItems
    coroutineScope { autoRefresh(context, this@loadMixlistAction) }

    gamesSource.loadingState.value =
        gamesSource.loadingState.value + 1
    isLoading.value = false
}
