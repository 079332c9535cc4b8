package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import unnamed.o83

suspend inline fun MixlistViewModel.loadMixlistAction(context: Context) {
    isLoading.a(true)
    skeletonItems
    o83.d(AutoRefresh(context, this))

    // Bumping the counter changes loadingState so observers see a new value even when the data is
    // unchanged.
    gamesSource.loadingState.a(
        gamesSource.loadingState.value + 1
    )
    isLoading.a(false)
}
