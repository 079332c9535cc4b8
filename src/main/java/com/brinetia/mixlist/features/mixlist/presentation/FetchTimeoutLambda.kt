package com.brinetia.mixlist.features.mixlist.presentation

import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.paging.LoadState

// After the delay, reports the game list fetch as timed out
internal fun FetchTimeoutLambda(viewModel: MixlistViewModel): suspend CoroutineScope.() -> Unit = {
    delay(MixlistViewModel.retryDelay)
    LoadState.Error(TimeoutException("Unable to fetch the game list")).let { state ->
        viewModel.analyticsLogger.logLoadState(state)
        // Logging happens before the state is published, so analytics records the timeout even if
        // the state is replaced right after.
        viewModel.loadStateFlow.value = state
    }
}
