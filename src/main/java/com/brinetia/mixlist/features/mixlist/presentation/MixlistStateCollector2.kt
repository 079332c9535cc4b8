/*
 * Writes each emitted load state into the view model's loadStateFlow, so observers see only the
 * latest emission.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.LoadState

internal class MixlistStateCollector2(private val viewModel: MixlistViewModel) : FlowCollector<LoadState> {

    override suspend fun emit(value: LoadState) {
        viewModel.loadStateFlow.value = value
    }
}
