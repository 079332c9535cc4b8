/*
 * Flow collector that assigns every received MixlistLoadState to loadStateFlow, replacing whatever
 * value it held before.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards MixlistLoadState to loadStateFlow.
 */
internal class MixlistStateForwarder(
    private val viewModel: MixlistViewModel
) : FlowCollector<MixlistLoadState> {
    override suspend fun emit(value: MixlistLoadState) {
        viewModel.loadStateFlow.value = value
    }
}
