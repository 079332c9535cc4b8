package com.brinetia.mixlist.features.mixlist.presentation

/**
 * Passes each state to the view model's handler.
 */
internal class MixlistStateHandler(
    private val viewModel: MixlistViewModel
) {
    suspend operator fun invoke(mixlistState: MixlistLoadState) {
        // Suspends until the view model has handled the state.
        viewModel.handleMixlistState(mixlistState)
    }
}
