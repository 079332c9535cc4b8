package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistCache

// Factory definition.
internal val mixlistCacheDefinition: Scope.(ParametersHolder) -> MixlistCache = { MixlistCache() }
