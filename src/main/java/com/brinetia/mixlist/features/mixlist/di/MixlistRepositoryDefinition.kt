package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistRepository

// Factory definition.
internal val mixlistRepositoryDefinition: Scope.(ParametersHolder) -> MixlistRepository = {
        MixlistRepository(
            games = get(),
            cache = get(),
            detailsCache = get(),
            tips = get(),
        )
    }
