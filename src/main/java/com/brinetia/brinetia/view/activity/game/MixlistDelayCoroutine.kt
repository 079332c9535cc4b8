package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.mixlistCompose.ui.loadMixlist
import kotlinx.coroutines.coroutineScope

/**
 * Reloads the server-driven mixlist through mixlistCompose so it can be called from a coroutine.
 */
internal suspend fun GameDetails.mixlistDelayCoroutine() = coroutineScope {
    loadMixlist(this@mixlistDelayCoroutine, mixlistViewModel)
}
