/*
 * Waits for loadRefresh and anything it launches in this scope, then increments refreshCount,
 * treating null as 0.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import kotlinx.coroutines.coroutineScope

suspend fun MixlistViewModel.PrimaryReload(context: Context) {
    coroutineScope {
        loadRefresh(context, this@PrimaryReload)
    }
    val count = refreshCount.getValue()
    refreshCount.setValue(count?.plus(1) ?: 1)
}
