package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CardStateViewModel

// View model definition.
internal val cardStateViewModelDefinition: Scope.(ParametersHolder) -> CardStateViewModel = {
    CardStateViewModel(get(), get(), get())
}
