/*
 * Runs AppKoin.refreshData from a suspending function, so coroutines can call it.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.mixlist.AppKoin

internal suspend fun mixlistDelayCoroutine() {
    AppKoin.refreshData()
}
