/*
 * Cancels any running collect and refresh jobs, then starts a new refresh coroutine in the view
 * model scope.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Refreshes the mixlist data.
 */
internal class MixlistRefreshAction(
    private val viewModel: MixlistViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.collectJob?.cancel()
        viewModel.refreshJob?.cancel()
        // Stored so the next call can cancel it.
        viewModel.refreshJob = viewModel.viewModelScope.launch {
            DragToRefreshLambda(viewModel).invoke(this)
        }
    }
}
