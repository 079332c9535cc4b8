/*
 * Forwards every state from a resolve flow into the view model's state flow, unchanged and in
 * order.
 */
package com.brinetia.deeplink.feature.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DeeplinkState

internal class StateCollector(
    private val viewModel: DeeplinkViewModel
) : FlowCollector<DeeplinkState> {
    override suspend fun emit(value: DeeplinkState) {
        viewModel.state.emit(value)
    }
}
