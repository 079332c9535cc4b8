package com.brinetia.mixlist.features.mixlist.di

import com.brinetia.mixlist.features.mixlist.presentation.card.KeepPlayingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// View model definition.
internal val keepPlayingViewModelDefinition: Scope.(ParametersHolder) -> KeepPlayingViewModel = {
        KeepPlayingViewModel(
            gameRepository = get(),
            repository = get(),
            analytics = get(),
        )
    }
