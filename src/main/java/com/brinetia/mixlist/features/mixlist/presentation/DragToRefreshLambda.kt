package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.CoroutineScope
import unnamed.LoadState

// Logs the refresh, updates the mixlist, then collects the rebuilt mixlist flow (never completes)
internal fun DragToRefreshLambda(viewModel: MixlistViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.analyticsLogger.track("MIXLIST_DRAG_TO_REFRESH", emptyMap())
    viewModel.mixlistRepository.upsertViewMixlist()

    viewModel.mixlistState(LoadState.Silent, false).collect(MixlistStateCollector(viewModel))
}
