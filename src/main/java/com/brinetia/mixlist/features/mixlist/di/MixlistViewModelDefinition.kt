package com.brinetia.mixlist.features.mixlist.di

import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Qualifiers

// View model definition; the event bus is resolved under its dedicated qualifier.
internal val mixlistViewModelDefinition: Scope.(ParametersHolder) -> MixlistViewModel = {
        MixlistViewModel(
            tips = get(),
            fetcher = get(),
            paginator = get(),
            seen = get(),
            interactor = get(),
            impressions = get(),
            eventBus = get(Qualifiers.MIXLIST_EVENT_BUS),
        )
    }
