package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the given state to the mixlist loader.
 */
internal class MixlistEmitLambda(
    private val viewModel: MixlistViewModel,
    private val item: MixlistLoadState
) {
    suspend operator fun invoke(collector2: FlowCollector<MixlistLoadState>) {
        // The collector is not used; nothing is emitted downstream.
        viewModel.mixlistLoader.load(item)
    }
}
