package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistInteractor

// Factory definition.
internal val mixlistInteractorDefinition: Scope.(ParametersHolder) -> MixlistInteractor = {
    MixlistInteractor(repository = get(), errorHandler = get(), connectivityMonitor = get(), mixlistSource = get(), progressSource = get())
}
