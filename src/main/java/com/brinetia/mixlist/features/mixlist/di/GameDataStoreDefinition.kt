package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GameDataStore

// Factory definition.
internal val gameDataStoreDefinition: Scope.(ParametersHolder) -> GameDataStore = { GameDataStore() }
