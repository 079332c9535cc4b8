/*
 * Emits one Boolean, read from the view model's config provider at collection time, into the given
 * collector.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value from configProvider.
 */
internal class MixlistFlowCollector(
    private val viewModel: MixlistViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(viewModel.configProvider.get())
    }
}
