package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LoadState as MixlistLoadState

/**
 * Collector for MixlistLoadState that updates loadStateFlow.
 */
internal class MixlistStateCollector(
    private val viewModel: MixlistViewModel
) : FlowCollector<MixlistLoadState> {
    /**
     * Each emitted state replaces the previous value, so only the latest state is kept.
     */
    override suspend fun emit(value: MixlistLoadState) {
        viewModel.loadStateFlow.value = value
    }
}
