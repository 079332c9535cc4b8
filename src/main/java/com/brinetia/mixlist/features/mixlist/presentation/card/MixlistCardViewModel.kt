package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlinx.coroutines.flow.n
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
     * The flow is built with no second argument, so this state covers every card.
     */
    val uiState = n.o(
        CardVisibilityFlow(this@MixlistCardViewModel, null)
    )
}
