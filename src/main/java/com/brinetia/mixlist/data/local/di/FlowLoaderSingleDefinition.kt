package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.AsyncCache
import unnamed.FlowLoader
import unnamed.FlowLoaderContract
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder
/**
 * Singleton definition for [FlowLoader], bound to [FlowLoaderContract].
 */
val FlowLoaderSingleDefinition: Scope.(ParametersHolder) -> FlowLoaderContract = {
    FlowLoader(
        daos = get<MixlistDaos>(),
        asyncCache = get<AsyncCache>()
    )
}
