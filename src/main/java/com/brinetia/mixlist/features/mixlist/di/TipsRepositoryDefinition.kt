package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.TipsRepository

// Factory definition.
internal val tipsRepositoryDefinition: Scope.(ParametersHolder) -> TipsRepository = { TipsRepository(flags = get()) }
