package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistDataSource

// Factory definition.
internal val mixlistDataSourceDefinition: Scope.(ParametersHolder) -> MixlistDataSource = {
    MixlistDataSource(network = get(), achievements = get(), prefs = get())
}
