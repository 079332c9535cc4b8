package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlinx.coroutines.flow.flow
import unnamed.BaseViewModel
import unnamed.DispatcherProvider
import unnamed.MixlistAnalytics
import unnamed.MixlistNavigator
import unnamed.MixlistRepository

class MixlistCardViewModel(
    val repository: MixlistRepository,
    val analytics: MixlistAnalytics,
    val dispatcher: DispatcherProvider,
    val navigator: MixlistNavigator,
) : BaseViewModel() {
    /**
     * The flow is built from the view model alone, so this state covers every card.
     */
    val uiState = flow<Boolean> {
        CardVisibilityFlow(this@MixlistCardViewModel)
    }
}
