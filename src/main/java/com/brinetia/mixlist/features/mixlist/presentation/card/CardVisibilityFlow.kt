package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the navigator is enabled.
 * */
internal suspend fun FlowCollector<in Boolean>.CardVisibilityFlow(viewModel: MixlistCardViewModel) {
    // Emits a single value once and then completes.
    emit(viewModel.navigator.isEnabled())
}
