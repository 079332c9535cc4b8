/*
 * Writes each LoadState it receives straight into the view model's loadStateFlow, so every
 * emission replaces the previous value.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LoadState

/**
 * Collector for LoadState that updates loadStateFlow.
 */
internal class MixlistStateCollector(
    private val viewModel: MixlistViewModel
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        viewModel.loadStateFlow.value = value
    }
}
