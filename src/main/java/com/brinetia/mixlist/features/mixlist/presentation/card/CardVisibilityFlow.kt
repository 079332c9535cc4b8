package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlinx.coroutines.flow.FlowCollector as wc6

/**
 * Emits whether the navigator is enabled.
 * */
internal suspend fun wc6<in Boolean>.CardVisibilityFlow(viewModel: MixlistCardViewModel) {
    // Emits a single value once and then completes.
    emit(viewModel.navigator.isEnabled())
}
