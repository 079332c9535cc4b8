package com.brinetia.mixlist.features.mixlist.di

import com.brinetia.mixlist.features.mixlist.presentation.card.MixlistCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// View model definition.
internal val mixlistCardViewModelDefinition: Scope.(ParametersHolder) -> MixlistCardViewModel = {
        MixlistCardViewModel(
            repository = get(),
            analytics = get(),
            imageLoader = get(),
            paletteSupport = get(),
        )
    }
