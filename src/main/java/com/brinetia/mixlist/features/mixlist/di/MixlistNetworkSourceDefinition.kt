package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistNetworkSource

// Factory definition.
internal val mixlistNetworkSourceDefinition: Scope.(ParametersHolder) -> MixlistNetworkSource = { MixlistNetworkSource() }
