package com.brinetia.deeplink.feature.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeeplinkViewModel(
    private val deeplinkHandler: DeeplinkHandler,
    private val deeplinkRepository: DeeplinkRepository,
    private val eventLogger: EventLogger
) : ViewModel() {

    /**
     * Starts Idle until a deeplink is handled.
     */
    val state = MutableStateFlow<DeeplinkState>(DeeplinkState.Idle)

    fun handleDeeplink(deeplinkData: DeeplinkData) {
        // Each call starts its own collection, and earlier ones keep running, so their states can
        // interleave.
        AppScope.launch {
            deeplinkRepository.resolve(deeplinkData)
                .collect(StateCollector(this@DeeplinkViewModel))
        }
    }

    fun resetState() {
        AppScope.launch {
            // StateFlow skips a value equal to the current one, so this is silent when already
            // Idle.
            state.emit(DeeplinkState.Idle)
        }
    }

    fun processDeeplink(deeplinkData: DeeplinkData?) {
        AppScope.launch {
            // A null deeplink is passed to the handler as is.
            deeplinkHandler.process(deeplinkData)
        }
    }
}
