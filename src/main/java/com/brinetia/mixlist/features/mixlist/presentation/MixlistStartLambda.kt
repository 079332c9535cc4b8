/*
 * Suspend wrapper that calls the view model's restartRefresh when invoked.
 */
package com.brinetia.mixlist.features.mixlist.presentation

/**
 * Restarts the refresh logic.
 */
internal class MixlistStartLambda(
    private val viewModel: MixlistViewModel
) {
    suspend operator fun invoke() {
        viewModel.restartRefresh()
    }
}
