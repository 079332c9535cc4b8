/*
 * Runs the view model's mixlist flow from the current load state and writes each emitted state
 * back into loadStateFlow.
 */
package com.brinetia.mixlist.features.mixlist.presentation

/**
 * Collects the mixlist flow into loadStateFlow.
 */
internal class MixlistLoadCollector(
    private val viewModel: MixlistViewModel
) {
    suspend operator fun invoke() {
        viewModel.buildMixlistFlow(viewModel.loadStateFlow.value, false).collect(MixlistStateCollector(viewModel))
    }
}
