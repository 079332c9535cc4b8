package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LoadState

/**
 * Passes an error state to the loader and emits it.
 */
internal class MixlistErrorHandler(
    private val viewModel: MixlistViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<LoadState>, e: Throwable) {
        val state = LoadState.Error(e)
        // The loader gets the error before downstream collectors see it.
        viewModel.mixlistLoader.load(state)
        collector.emit(state)
    }
}
