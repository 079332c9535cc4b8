package com.brinetia.mixlist.features.mixlist.presentation.card

import unnamed.wc6

/**
 * Emits whether the navigator is enabled.
 * */
internal suspend fun wc6<in Boolean>.CardVisibilityFlow(viewModel: MixlistCardViewModel) {
    // Emits a single value once and then completes.
    a(viewModel.navigator.isEnabled())
}
