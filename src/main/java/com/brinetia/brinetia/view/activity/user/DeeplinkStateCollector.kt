package com.brinetia.brinetia.view.activity.user

import com.brinetia.deeplink.feature.viewmodel.DeeplinkViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the deeplink state.
 *
 * When deeplink data is available, notifies the view model via
 * [DeeplinkViewModel.onDeeplinkReceived] and triggers the deeplink processing.
 *
 * @property activity The [MainActivity] used for deeplink processing.
 */
internal class DeeplinkStateCollector(private val activity: MainActivity) : FlowCollector<Boolean> {

    override suspend fun emit(newData: Boolean) {
        handleDeeplinkState(newData)
    }

    /**
     * Processes a deeplink state update.
     *
     * @param newData `true` if deeplink data is available and should be handled.
     */
    private suspend fun handleDeeplinkState(newData: Boolean) {
        // A false value does nothing.
        if (newData) {
            (activity.deeplinkViewModel.value as DeeplinkViewModel).onDeeplinkReceived()
            // Because this is called from emit, collection of the flow waits until handling
            // returns.
            activity.handleDeeplink()
        }
    }
}
