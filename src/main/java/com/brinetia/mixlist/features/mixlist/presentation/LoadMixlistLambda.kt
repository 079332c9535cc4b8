/*
 * Returns a coroutine body collecting buildMixlistFlow into MixlistStateCollector2, suspending
 * until that flow completes.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.CoroutineScope
import androidx.paging.LoadState

internal fun LoadMixlistLambda(viewModel: MixlistViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.buildMixlistFlow(LoadState.Silent, true).collect(MixlistStateCollector2(viewModel))
}
