/*
 * Waits for loadMixlist and anything it launches in this scope, then increments refreshCount,
 * treating null as 0.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import kotlinx.coroutines.coroutineScope

suspend fun MixlistViewModel.SecondaryReload(context: Context) {
    coroutineScope {
        loadMixlist(context, this@SecondaryReload)
    }
    val count = refreshCount.getValue()
    refreshCount.setValue(count?.plus(1) ?: 1)
}
